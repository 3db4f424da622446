/*
 * Holds four income totals as doubles, each 0.0 until set, and prints them for logging.
 */
package com.lannorix.tcmmgr.bean;

public class MoneyGroupVO {

    private double clinicIncomeOriginal;
    private double consultationIncomeOriginal;
    private double otherIncomeOriginal;
    private double serverIncomeOriginal;

    public double getClinicIncomeOriginal() {
        return clinicIncomeOriginal;
    }

    public double getConsultationIncomeOriginal() {
        return consultationIncomeOriginal;
    }

    public double getOtherIncomeOriginal() {
        return otherIncomeOriginal;
    }

    public double getServerIncomeOriginal() {
        return serverIncomeOriginal;
    }

    public void setClinicIncomeOriginal(double clinicIncomeOriginal) {
        this.clinicIncomeOriginal = clinicIncomeOriginal;
    }

    public void setConsultationIncomeOriginal(double consultationIncomeOriginal) {
        this.consultationIncomeOriginal = consultationIncomeOriginal;
    }

    public void setOtherIncomeOriginal(double otherIncomeOriginal) {
        this.otherIncomeOriginal = otherIncomeOriginal;
    }

    public void setServerIncomeOriginal(double serverIncomeOriginal) {
        this.serverIncomeOriginal = serverIncomeOriginal;
    }

    @Override
    public String toString() {
        // Prints serverIncomeOriginal first rather than in declaration order, so match output to
        // fields by name; a value is printed as Java's default double text, e.g. 12.5 or 0.0.
        StringBuilder sb = new StringBuilder();
        sb.append("MoneyGroupVO{");
        sb.append("serverIncomeOriginal=").append(serverIncomeOriginal);
        sb.append(", clinicIncomeOriginal=").append(clinicIncomeOriginal);
        sb.append(", otherIncomeOriginal=").append(otherIncomeOriginal);
        sb.append(", consultationIncomeOriginal=").append(consultationIncomeOriginal);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Declares an empty type with no fields or methods.
 */
package com.lannorix.tcmmgr.bean;

public class PaymentCodeError {
}

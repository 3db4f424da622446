/*
 * Carries one booking edit: a set of time slots, plus group, location, duration and the amount to
 * pay. Each slot is a DetailEntity with a booking id, start, end and status. Because detail is a
 * Set, DetailEntity defines equality over all four of its fields, so two slots that differ only in
 * status are kept apart while exact copies collapse into one. Both classes are Serializable and
 * hold plain values set through setters, with no range or order checks.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.Set;

/**
 * 预约详情
 */
public class EditBookingDetailVO implements Serializable {
        /**
         * Held by reference: the getter and setter hand over this same set without copying, so
         * changes made to it elsewhere show up here too.
         */
        private Set<DetailEntity> detail;// Start 预约开始时间 end 预约结束时间 status 预约状态
        private String groupId;
        private String locationId;
        private int duration;
        private int pay; // 此次预约需要支付多少钱

        public Set<DetailEntity> getDetail() {
            return detail;
        }

        public int getDuration() {
            return duration;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getLocationId() {
            return locationId;
        }

        public int getPay() {
            return pay;
        }

        public void setDetail(Set<DetailEntity> detail) {
            this.detail = detail;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        @Override
        public String toString() {
            return "EditBookingDetailVO{" +
                    "detail=" + detail +
                    ", groupId='" + groupId + '\'' +
                    ", locationId='" + locationId + '\'' +
                    ", duration=" + duration +
                    ", pay=" + pay +
                    '}';
        }

        /**
         * A single slot; start and end are longs, and nothing here checks that start comes before
         * end.
         */
        public static class DetailEntity implements Serializable {
            private String bookingId;
            private long start;
            private long end;
            private int status;

            /**
             * Compares the three primitive fields first and bookingId last. bookingId must be
             * non-null on this object or the final call throws; a null bookingId on the other
             * object just yields false.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (!(o instanceof DetailEntity))
                    return false;

                DetailEntity entity = (DetailEntity) o;

                if (end != entity.end)
                    return false;
                if (start != entity.start)
                    return false;
                if (status != entity.status)
                    return false;
                return bookingId.equals(entity.bookingId);

            }

            public String getBookingId() {
                return bookingId;
            }

            public long getEnd() {
                return end;
            }

            public long getStart() {
                return start;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Mixes the same four fields that equals uses, so equal entities hash alike; each long
             * is folded to an int by XOR with its upper 32 bits. For bookingId "a", start 0, end 0
             * and status 1 the steps give 97, 3007, 93217, then 2889728. Fields must not change
             * while the entity sits in a hashed set, or it can no longer be found there.
             */
            @Override
            public int hashCode() {
                int result = bookingId.hashCode();
                result = 31 * result + (int) (start ^ (start >>> 32));
                result = 31 * result + (int) (end ^ (end >>> 32));
                result = 31 * result + status;
                return result;
            }

            public void setBookingId(String bookingId) {
                this.bookingId = bookingId;
            }

            public void setEnd(long end) {
                this.end = end;
            }

            public void setStart(long start) {
                this.start = start;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public String toString() {
                return "DetailEntity{" +
                        "bookingId='" + bookingId + '\'' +
                        ", start=" + start +
                        ", end=" + end +
                        ", status=" + status +
                        '}';
            }
        }
    }

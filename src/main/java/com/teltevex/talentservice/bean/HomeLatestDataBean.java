/*
 * Groups home counts: overall contract, customer and belreria totals as Integer, plus day, week
 * and month holders that each carry the same three counts as int. The outer totals are null when
 * unset, while the nested counts default to 0. So a missing total and a zero total look different
 * at the top level but the same inside the nested holders. The three nested classes have identical
 * fields and methods yet are separate types, so a DayData cannot be passed where a WeekData is
 * expected.
 */
package com.teltevex.talentservice.bean;

public class HomeLatestDataBean {

    /**
     * These totals are Integer, so using a null one in int arithmetic unboxes it and throws
     * NullPointerException. Check for null first.
     */
    public Integer contractCount;
    public Integer customerCount;
    /**
     * dayData, monthData and weekData are null until set, so callers must check them before
     * reading their counts.
     */
    public DayData dayData;
    public Integer belreriaCount;
    public MonthData monthData;
    public WeekData weekData;

    public Integer getContractCount() {
        return contractCount;
    }

    public Integer getCustomerCount() {
        return customerCount;
    }

    public DayData getDayData() {
        return dayData;
    }

    public Integer getBelreriaCount() {
        return belreriaCount;
    }

    public MonthData getMonthData() {
        return monthData;
    }

    public WeekData getWeekData() {
        return weekData;
    }

    public void setContractCount(Integer contractCount) {
        this.contractCount = contractCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public void setDayData(DayData dayData) {
        this.dayData = dayData;
    }

    public void setBelreriaCount(Integer belreriaCount) {
        this.belreriaCount = belreriaCount;
    }

    public void setMonthData(MonthData monthData) {
        this.monthData = monthData;
    }

    public void setWeekData(WeekData weekData) {
        this.weekData = weekData;
    }

    /**
     * Static nested, so it can be created without an outer instance and assigned with setDayData.
     */
    public static class DayData {

        /**
         * Plain int counts that read 0 until set, unlike the Integer totals of the outer class.
         */
        public int contractCount;
        public int customerCount;
        public int belreriaCount;

        public int getContractCount() {
            return contractCount;
        }

        public int getCustomerCount() {
            return customerCount;
        }

        public int getBelreriaCount() {
            return belreriaCount;
        }

        public void setContractCount(int contractCount) {
            this.contractCount = contractCount;
        }

        public void setCustomerCount(int customerCount) {
            this.customerCount = customerCount;
        }

        public void setBelreriaCount(int belreriaCount) {
            this.belreriaCount = belreriaCount;
        }
    }

    public static class MonthData {

        public int contractCount;
        public int customerCount;
        public int belreriaCount;

        public int getContractCount() {
            return contractCount;
        }

        public int getCustomerCount() {
            return customerCount;
        }

        public int getBelreriaCount() {
            return belreriaCount;
        }

        public void setContractCount(int contractCount) {
            this.contractCount = contractCount;
        }

        public void setCustomerCount(int customerCount) {
            this.customerCount = customerCount;
        }

        public void setBelreriaCount(int belreriaCount) {
            this.belreriaCount = belreriaCount;
        }
    }

    public static class WeekData {

        public int contractCount;
        public int customerCount;
        public int belreriaCount;

        public int getContractCount() {
            return contractCount;
        }

        public int getCustomerCount() {
            return customerCount;
        }

        public int getBelreriaCount() {
            return belreriaCount;
        }

        public void setContractCount(int contractCount) {
            this.contractCount = contractCount;
        }

        public void setCustomerCount(int customerCount) {
            this.customerCount = customerCount;
        }

        public void setBelreriaCount(int belreriaCount) {
            this.belreriaCount = belreriaCount;
        }
    }
}

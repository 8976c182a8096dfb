/*
 * Holds the four nursing-level counters beside a nested StatisticsBean whose Item list carries
 * named numbers. A caller reaches each name and number through getStatistics() and then getItem().
 * Either step can return null when that part was never set, so both need a check before iterating.
 */
package com.example.hospitalscreen.entrys.network;

import java.util.List;

/**
 * Response for transaction 1003: the four nursing-level counts and the statistics list.
 */
public class TransCode1003 {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * The four level counters are primitives, so a missing one reads 0, never null.
     */
    private int SpecialLevelNursing;
    private int OneLevelNursing;
    private int TwoLevelNursing;
    private int ThreeLevelNursing;
    /**
     * Null when the statistics part was never set; check it before calling getItem.
     */
    private StatisticsBean Statistics;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getSpecialLevelNursing() {
        return SpecialLevelNursing;
    }

    public void setSpecialLevelNursing(int SpecialLevelNursing) {
        this.SpecialLevelNursing = SpecialLevelNursing;
    }

    public int getOneLevelNursing() {
        return OneLevelNursing;
    }

    public void setOneLevelNursing(int OneLevelNursing) {
        this.OneLevelNursing = OneLevelNursing;
    }

    public int getTwoLevelNursing() {
        return TwoLevelNursing;
    }

    public void setTwoLevelNursing(int TwoLevelNursing) {
        this.TwoLevelNursing = TwoLevelNursing;
    }

    public int getThreeLevelNursing() {
        return ThreeLevelNursing;
    }

    public void setThreeLevelNursing(int ThreeLevelNursing) {
        this.ThreeLevelNursing = ThreeLevelNursing;
    }

    public StatisticsBean getStatistics() {
        return Statistics;
    }

    public void setStatistics(StatisticsBean Statistics) {
        this.Statistics = Statistics;
    }

    /**
     * Static so it can be created without an enclosing TransCode1003 instance.
     */
    public static class StatisticsBean {
        private List<ItemBean> Item;

        public List<ItemBean> getItem() {
            return Item;
        }

        public void setItem(List<ItemBean> Item) {
            this.Item = Item;
        }

        /**
         * One statistic: a label and its count.
         */
        public static class ItemBean {

            private String Name;
            /**
             * Count for Name; a primitive, so 0 when unset.
             */
            private int Number;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int Number) {
                this.Number = Number;
            }
        }
    }
}

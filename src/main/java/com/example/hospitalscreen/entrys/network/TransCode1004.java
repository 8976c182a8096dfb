/*
 * Wraps a list of title and content pairs inside NurseItemsBean, next to the usual ResultCode and
 * ErrorMsg. Callers reach the pairs through getNurseItems() and then getItem(), and either can be
 * null.
 */
package com.example.hospitalscreen.entrys.network;

import java.util.List;

/**
 * Response for transaction 1004: the nurse items, each a title and its content.
 */
public class TransCode1004 {

    private int ResultCode;
    private String ErrorMsg;
    private NurseItemsBean NurseItems;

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

    public NurseItemsBean getNurseItems() {
        return NurseItems;
    }

    public void setNurseItems(NurseItemsBean NurseItems) {
        this.NurseItems = NurseItems;
    }

    /**
     * Static nested holder whose only member is the item list, so it can exist without an outer
     * instance.
     */
    public static class NurseItemsBean {
        private List<ItemBean> Item;

        public List<ItemBean> getItem() {
            return Item;
        }

        public void setItem(List<ItemBean> Item) {
            this.Item = Item;
        }

        /**
         * One nurse item; both members are text and null when unset.
         */
        public static class ItemBean {

            private String Title;
            private String Content;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }
        }
    }
}

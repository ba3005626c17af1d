/*
 * Holds one line of a reward record: a sequence number, month and year, item code and description,
 * amount, status, a reward flag and an index. getProperties fills every field from the JSON key of
 * the same name and returns the same instance for chaining. Only reward is a boolean. Amount,
 * month and year stay text, so any arithmetic or date comparison must parse them first.
 */
package com.ats.android.qassim.student.app.entity.personal;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardDetailsEntity extends JsonEntity<RewardDetailsEntity> {

        private String sequenceNo;
        private String month;
        private String year;
        private String itemCode;
        private String itemDesc;
        private String amount;
        private String status;
        /**
         * Defaults to false until getProperties or setReward sets it. Its getter uses the get
         * prefix rather than is.
         */
        private boolean reward;
        private String index;

        public String getAmount() {
                return amount;
        }

        public String getIndex() {
                return index;
        }

        public String getItemCode() {
                return itemCode;
        }

        public String getItemDesc() {
                return itemDesc;
        }

        public String getMonth() {
                return month;
        }

        public boolean getReward() {
                return reward;
        }

        public String getSequenceNo() {
                return sequenceNo;
        }

        public String getStatus() {
                return status;
        }

        public String getYear() {
                return year;
        }

        public void setAmount(String value) {
                this.amount = value;
        }

        public void setIndex(String value) {
                this.index = value;
        }

        public void setItemCode(String value) {
                this.itemCode = value;
        }

        public void setItemDesc(String value) {
                this.itemDesc = value;
        }

        public void setMonth(String value) {
                this.month = value;
        }

        public void setReward(boolean value) {
                this.reward = value;
        }

        public void setSequenceNo(String value) {
                this.sequenceNo = value;
        }

        public void setStatus(String value) {
                this.status = value;
        }

        public void setYear(String value) {
                this.year = value;
        }

        /**
         * All nine keys are required and are read in order, so a missing key throws JSONException
         * with the earlier fields already overwritten. getBoolean accepts a JSON boolean or the
         * string "true" or "false" in any letter case. It throws on anything else, for example the
         * number 1.
         */
        @Override
        public RewardDetailsEntity getProperties(JSONObject jsonObject) throws JSONException {

                setSequenceNo(jsonObject.getString("sequenceNo"));
                setMonth(jsonObject.getString("month"));
                setYear(jsonObject.getString("year"));
                setItemCode(jsonObject.getString("itemCode"));
                setItemDesc(jsonObject.getString("itemDesc"));
                setAmount(jsonObject.getString("amount"));
                setStatus(jsonObject.getString("status"));
                setReward(jsonObject.getBoolean("reward"));
                setIndex(jsonObject.getString("index"));

                return this;
        }
}

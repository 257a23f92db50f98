/*
 * Describes a hotel's special-request support in a shape meant for fastjson. It holds two boolean
 * flags and a list of request groups, each with a title, name, type and a list of selectable
 * options. Every level implements Serializable, so the whole tree can be written with Java
 * serialization. The option level maps capitalized JSON keys onto lowercase fields through
 * @JSONField and adds isSelect, which has no JSON name and is changed through setSelect.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class HotelSpecialBean implements Serializable {

    private boolean ReceiveTextRemark;
    private boolean IsSupportSpecialInvoice;
    private List<SpecialRequestOptionsBean> SpecialRequestOptions;

    public boolean isReceiveTextRemark() {
        return ReceiveTextRemark;
    }

    public void setReceiveTextRemark(boolean receiveTextRemark) {
        ReceiveTextRemark = receiveTextRemark;
    }

    public boolean isIsSupportSpecialInvoice() {
        return IsSupportSpecialInvoice;
    }

    public void setIsSupportSpecialInvoice(boolean isSupportSpecialInvoice) {
        IsSupportSpecialInvoice = isSupportSpecialInvoice;
    }

    public List<SpecialRequestOptionsBean> getSpecialRequestOptions() {
        return SpecialRequestOptions;
    }

    public void setSpecialRequestOptions(List<SpecialRequestOptionsBean> specialRequestOptions) {
        SpecialRequestOptions = specialRequestOptions;
    }

    /**
     * One group of options; title, name and type are held as plain strings and are not interpreted
     * here.
     */
    public static class SpecialRequestOptionsBean implements Serializable{

        private String title;
        private String name;
        private String type;
        private List<OptionListBean> optionList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListBean> optionList) {
            this.optionList = optionList;
        }

        public static class OptionListBean  implements Serializable{
            @JSONField(name = "Name")
            private String name;
            @JSONField(name = "ParagraphNumber")
            private String paragraphNumber;
            @JSONField(name = "RequestCode")
            private String requestCode;
            @JSONField(name = "CodeContext")
            private String codeContext;
            @JSONField(name = "IsNeedUserValue")
            private boolean isNeedUserValue;
            @JSONField(name = "IsDefaultOption")
            private boolean isDefaultOption;
            /**
             * Unlike isNeedUserValue and isDefaultOption, isUnique is a String, so its value is
             * kept as text and not converted to a boolean.
             */
            @JSONField(name = "IsUnique")
            private String isUnique;
            @JSONField(name = "Text")
            private String text;
            private boolean isSelect;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParagraphNumber() {
                return paragraphNumber;
            }

            public void setParagraphNumber(String ParagraphNumber) {
                this.paragraphNumber = ParagraphNumber;
            }

            public String getRequestCode() {
                return requestCode;
            }

            public void setRequestCode(String RequestCode) {
                this.requestCode = RequestCode;
            }

            public String getCodeContext() {
                return codeContext;
            }

            public void setCodeContext(String CodeContext) {
                this.codeContext = CodeContext;
            }

            public boolean isNeedUserValue() {
                return isNeedUserValue;
            }

            /**
             * The setters drop the is prefix (setNeedUserValue, setDefaultOption) so they pair
             * with the isNeedUserValue() and isDefaultOption() getters.
             */
            public void setNeedUserValue(boolean NeedUserValue) {
                this.isNeedUserValue = NeedUserValue;
            }

            public boolean isDefaultOption() {
                return isDefaultOption;
            }

            public void setDefaultOption(boolean DefaultOption) {
                this.isDefaultOption = DefaultOption;
            }

            public String getIsUnique() {
                return isUnique;
            }

            public void setIsUnique(String IsUnique) {
                this.isUnique = IsUnique;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}

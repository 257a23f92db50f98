package com.talnelia.fenbeitong.ui.internationalairline.model;

import java.io.Serializable;

/**
 * A nationality the traveller can choose; keyWord is the search text to highlight in its name.
 */
public class NationalityModel implements Serializable {

    private String code;
    private String name;
    private String keyWord;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}

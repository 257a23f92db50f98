/*
 * Lists keyword search results; each row has an icon and a label picked from the result's numeric
 * type, and the result text has the typed keyword colored. setKeyword must be called before rows
 * bind, because highlight searches each name for that keyword. Types 1, 2, 3, 11, 12 and 18 map to
 * the KeywordType constants HOTEL, BRAND, LOCATION, HOT, STATION and DISTRICT. Any other type gets
 * icon id 0 and an empty label.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.HotelKeywordListActivity;

import java.util.List;

public class KeywordResultAdapter extends BaseQuickAdapter<HotelKeywordListActivity.KeywordStructure, BaseViewHolder> {

    /**
     * The text to color in each result; it must be non-null when rows bind, because indexOf and
     * length are called on it.
     */
    String keyword;

    public KeywordResultAdapter(List<HotelKeywordListActivity.KeywordStructure> data) {
        super(R.layout.item_hotel_keyword_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelKeywordListActivity.KeywordStructure item) {
        bindItem(helper, item);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    protected void bindItem(BaseViewHolder helper, HotelKeywordListActivity.KeywordStructure item) {

        // Type 3 results show extText appended to the name, so a match inside extText is colored
        // too. Other types show the name alone.
        if (item.type == 3) {

            helper.setImageResource(R.id.ivIcon, resolveIcon(item.type))
                    .setText(R.id.tvContent, highlight(item.name + item.extText))
                    .setText(R.id.tvTitle, resolveLabel(item.type));
        } else {
            helper.setImageResource(R.id.ivIcon, resolveIcon(item.type))
                    .setText(R.id.tvContent, highlight(item.name))
                    .setText(R.id.tvTitle, resolveLabel(item.type));
        }
    }

    private int resolveIcon(int type) {

        // The value stays 0 when the type has no case, and 0 is not a drawable id.
        int resId = 0;
        switch (type) {
            case 1:
                resId = KeywordType.HOTEL.getIconRes();
                break;
            case 2:
                resId = KeywordType.BRAND.getIconRes();
                break;
            case 3:
                resId = KeywordType.LOCATION.getIconRes();
                break;
            case 11:
                resId = KeywordType.HOT.getIconRes();
                break;
            case 12:
                resId = KeywordType.STATION.getIconRes();
                break;
            case 18:
                resId = KeywordType.DISTRICT.getIconRes();
                break;
            default:
                break;
        }

        return resId;
    }

    private SpannableString highlight(String siteName) {

        // Only the first match is colored. For a keyword of Park in Central Park Hotel, indexOf
        // gives 8 and the span covers 8 to 12; no match gives -1 and the text is returned plain.
        int locate = siteName.indexOf(keyword);

        SpannableString name = new SpannableString(siteName);
        if (locate >= 0) {
            name.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c002)),
                    locate,
                    locate + keyword.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
        return name;
    }

    private String resolveLabel(int type) {

        // Stays empty for types without a case, so the title view shows nothing.
        String label = "";
        switch (type) {
            case 1:
                label = KeywordType.HOTEL.getLabel();
                break;

            case 2:
                label = KeywordType.BRAND.getLabel();
                break;

            case 3:
                label =KeywordType.LOCATION.getLabel();
                break;

            case 11:
                label =KeywordType.HOT.getLabel();
                break;

            case 12:
                label =KeywordType.STATION.getLabel();
                break;

            case 18:
                label =KeywordType.DISTRICT.getLabel();
                break;

            default:
                break;
        }

        return label;
    }

    /**
     * Each constant pairs an icon drawable with the label text shown in tvTitle.
     */
    public enum KeywordType {
        LOCATION(R.drawable.icon_landscape, "地标"),
        BRAND(R.drawable.icon_brand, "品牌"),
        HOTEL(R.drawable.icon_hotel, "酒店"),
        DISTRICT(R.drawable.icon_distrct, "行政区"),
        STATION(R.drawable.icon_station, "机场车站"),
        HOT(R.drawable.icon_hot_hotel, "商业区");

        private int iconRes;
        private String label;

        KeywordType(int iconRes, String label) {
            this.iconRes = iconRes;
            this.label = label;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getLabel() {
            return label;
        }
    }
}

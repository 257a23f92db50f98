/*
 * Checks that a traveler's entry is complete for the given role. Every role needs a non-empty name
 * and an 11-character phone. Plane and train roles also need a document number that is valid for
 * the chosen ID type, a gender equal to the female or male key, and a non-empty birth date.
 * Document-number checks are handed to IDCardUtil.
 */
package com.talnelia.fenbeitong.Utils;

import android.text.TextUtils;

import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;

import javax.annotation.Nonnull;

public class CompanionUtil {

    /**
     * 验证乘客信息是否填写完整
     */
    public static boolean isPersonInfoValid(Constants.TravelerRole type, PassengerResponse p) {
        //判断姓名,手机号
        if (TextUtils.isEmpty(p.getName())) return false;
        String phone = p.getPhone_num();
        if (!TextUtils.isEmpty(phone)) {
            // Only the length is checked, not whether the characters are digits.
            if (phone.length() != 11) return false;
        } else
            return false;

        if (type == Constants.TravelerRole.PLANE || type == Constants.TravelerRole.TRAIN) {
            //判断证件类型 - 飞机、火车多一个证件类型
            KeyValueResponse cardType = p.getId_type();
            if (cardType == null) return false;

            boolean ret = true;
            String id_number = p.getId_number();
            // Key 2 (passport) and any unlisted key leave ret true, so their numbers are not
            // checked.
            switch (cardType.getKey()) {
                case 1://身份证
                    ret = IDCardUtil.isIDCard(id_number);
                    break;
                case 2://护照
                    break;
                case 3://港澳通行证
                    ret = IDCardUtil.isHongKongCardValid(id_number);
                    break;
                case 4://台湾通行证
                    ret = IDCardUtil.isTaiWanCardValid(id_number);
                    break;

            }
            if (!ret) return false;

            //判断性别
            Integer gender = p.getGender();
            // A missing gender counts as incomplete info for plane and train roles.
            if (gender == null) return false;
            // Gender is an Integer, so equals compares it with each constant key by value, not by
            // identity.
            if (!(gender.equals(Constants.GENDER_FEMALE.getKey())
                    || gender.equals(Constants.GENDER_MALE.getKey())))
                return false;
            //判断出生日期
            if (TextUtils.isEmpty(p.getBirth_date()))
                return false;

        }


        return true;

    }

    /**
     * 判断乘机人是否小于12岁
     * true 小于12岁  false 大于12岁
     */
    public static boolean isPersonLessThan12(@Nonnull String id_number) {
        return IDCardUtil.isLessThan12(id_number);
    }


}

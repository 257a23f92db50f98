/*
 * Reads the name and phone numbers of a contact picked through an Intent by querying that
 * contact's entity rows in the contacts provider. Name rows set the name. Phone rows are filtered
 * by length, deduplicated and prefixed with a label for their type. The result comes back as a
 * pair of the name and the labeled phone list.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Pair;

import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactUtil {

    /**
     * 1.无效的号码位数＜11
     * 2.一个姓名多个号码
     * 3.相同的号码
     * 4.只查询名称和电话, 邮箱等其他数据不取
     */
    public static Pair<String, List<String>> retrievePhones(Context context, Intent data) {
        // A null Intent yields null; otherwise a Pair is returned, possibly with a null name and
        // an empty list if the query fails or finds no rows.
        if (data == null) return null;

        Cursor cursor = null;
        List<String> phones = new ArrayList<>();
        List<String> phoneNums = new ArrayList<>();
        String name = null;
        try {
            //联系人的实体数据
            Uri uri = Uri.withAppendedPath(data.getData(), ContactsContract.Contacts.Entity.CONTENT_DIRECTORY);
            // Phone.NUMBER, read below, is the same DATA1 column listed here, which is why it
            // resolves from this projection.
            String[] projection = {ContactsContract.Contacts.Entity.MIMETYPE, ContactsContract.Contacts.Entity.DATA1, ContactsContract.CommonDataKinds.Phone.TYPE};
            String selection = ContactsContract.Contacts.Entity.MIMETYPE + "=? OR " + ContactsContract.Contacts.Entity.MIMETYPE + "=?";
            String[] selectionArgs = {ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE};

            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

            //取得电话号码(可能存在多个号码）并且 名字
            while (cursor.moveToNext()) {
                String mimetype = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Entity.MIMETYPE));
                switch (mimetype) {
                    case ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Entity.DATA1));
                        break;
                    case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                        int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // This break leaves the mimetype switch and skips the row, so numbers
                        // whose getNumbers result has fewer than 11 characters are dropped.
                        if (StringUtil.getNumbers(phone).length() < 11) {
                            //无效 1
                            break;
                        }
                        //一个姓名多个号码 1.2 条件叠加
                        if (!ListUtil.isEmpty(phoneNums)) {
                            boolean isSame = false;
                            // Duplicates are matched by exact string, so the same number written
                            // with and without spaces is kept twice.
                            for (String num : phoneNums)
                                if (num.equals(phone)) isSame = true;
                            //重复 2
                            if (isSame) break;
                        }
                        switch (type) {
                            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                phones.add("家庭电话:" + phone);
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                phones.add("移动电话:" + phone);
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                phones.add("工作电话:" + phone);
                                break;
                            default:
                                phones.add("其他电话:" + phone);
                                break;
                        }
                        // phoneNums keeps the bare numbers for duplicate checks, while phones
                        // keeps the labeled display text; both grow together.
                        phoneNums.add(phone);
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a null cursor, is logged and the partial result is still
            // returned; the finally block closes the cursor either way.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return new Pair<>(name, phones);
    }

}

/*
 * Lets the user set a car passenger's name and phone by typing, by picking a phone contact, by
 * choosing from the companion picker, or by tapping a passenger saved earlier in a local database.
 * onCreate loads the saved passengers into the list. onActivityResult fills the two EditTexts from
 * the contact or companion result and records userId and has_contact. resultPassenger validates
 * the phone, saves the passenger, returns it in the "passenger" extra and finishes. userId,
 * has_contact and passengerList carry state between these callbacks.
 */
package com.talnelia.fenbeitong.ui.car;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.db.DbUtils;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CommonPassengersAdapter;
import com.talnelia.fenbeitong.ui.car.model.Passenger;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SetPassengerActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.text_passenger_name)
    EditText textPassengerName;

    @Bind(R.id.text_passenger_phone)
    EditText textPassengerPhone;

    //phone number picked in the multi-number dialog
    private String phoneChoose = "";

    @Bind(R.id.list_passengers)
    ListView listPassengers;

    /**
     * Last selection from the companion picker; it is handed back to SelectCompanionActivity each
     * time the picker is reopened, and is null until the first companion result.
     */
    private ArrayList<PassengerResponse> passengerList;
    /**
     * Set by the companion result and copied into the returned Passenger; onCreate starts it at
     * false.
     */
    private boolean has_contact;
    /**
     * Copied into the returned Passenger; set by a companion result or a tap on a saved passenger,
     * otherwise null.
     */
    private String userId;
    private CommonPassengersAdapter adapter;

    /**
     * Request codes that onActivityResult uses to tell a contact pick from a companion pick.
     */
    private static final int CONTACTS = 100;

    private static final int REQUEST_COMPANION = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        has_contact = false;
        setContentView(R.layout.activity_set_passenger);
        ButterKnife.bind(this);
        initActionBar(getString(R.string.choose_passenger), getString(R.string.confirm));
        textViewRightTitle.setTextColor(getResources().getColor(R.color.c002));
        
        // The adapter must exist before updatePassengers, which pushes the saved rows into it.
        adapter = new CommonPassengersAdapter(this);
        listPassengers.setAdapter(adapter);
        updatePassengers();
        listPassengers.setOnItemClickListener(this);
    }

    private void updatePassengers() {
        // run() is called directly rather than start(), so the body executes on the calling UI
        // thread and the adapter is filled before onCreate continues.
        new Thread() {

            @Override
            public void run() {
                DbUtils db = DbUtils.create(DeviceInfo.getContext());
                try {
                    List<Passenger> passengers = db.findAll(Passenger.class);
                    // A missing or empty table leaves the adapter as created; the finally block
                    // still closes the database.
                    if (passengers == null || passengers.size() == 0)
                        return;
                    adapter.update(passengers);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.close();
                }
            }
        }.run();
    }
    
    @OnClick({R.id.actionbar_right, R.id.linear_contact, R.id.linear_organization})
    @Override
    public void onClick(View v) {
    	super.onClick(v);
        // isRealClick is an inherited flag; when it is false the click is ignored after the base
        // class has seen it.
        if (!isRealClick) return;
        switch (v.getId()) {
            case R.id.actionbar_right:
                resultPassenger();
                break;
            case R.id.linear_contact:
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, CONTACTS);
                break;
            case R.id.linear_organization:
                startActivityForResult(SelectCompanionActivity.createIntent(this, Constants.TravelerRole.CAR, 1,
                        passengerList, false, true), REQUEST_COMPANION);
                break;
        }
    }

    /**
     * Validation stops at the first failure with a toast and keeps the activity open; only a
     * non-empty name and a valid phone reach savePassenger and finish.
     */
    private void resultPassenger() {
        if (StringUtil.isEmpty(textPassengerName.getText().toString())) {
            ToastUtil.show(SetPassengerActivity.this, getString(R.string.input_passenger_name));
        } else if (StringUtil.isEmpty(textPassengerPhone.getText().toString())) {
            ToastUtil.show(SetPassengerActivity.this, getString(R.string.input_passenger_phone_number));
        } else {
            String phone = textPassengerPhone.getText().toString().replace("+", "");
            // After "+" is removed, only 11 or 13 characters pass: 12, fewer than 11, or more than
            // 13 fail.
            if(phone.length() < 11 || phone.length() == 12 || phone.length() > 13) {
                ToastUtil.show(SetPassengerActivity.this, getString(R.string.phone_number_illegal));
            } else {
                // A 13-character number must start with 86, which is then stripped:
                // "+8612345678901" becomes "8612345678901", then "12345678901".
                if (phone.length() == 13) {
                    if (!phone.substring(0, 2).equals("86")) {
                        ToastUtil.show(SetPassengerActivity.this, getString(R.string.phone_number_illegal));
                        return;
                    } else {
                        phone = phone.substring(2, 13);
                    }
                }

                // The launching intent is reused as the result, so its existing extras go back
                // along with "passenger".
                Intent intent = getIntent();
                Passenger pas = new Passenger();
                pas.setName(textPassengerName.getText().toString().trim());
                pas.setPhone(phone);
                pas.setUserId(userId);
                pas.setHas_contact(has_contact);
                // userId and has_contact hold whatever the last companion result or list tap left
                // in them.
                savePassenger(pas);
                intent.putExtra("passenger", pas);
                setResult(RESULT_OK, intent);

                finish();
            }
        }
    }

    /**
     * Keeps saved passengers unique by name. When no saved row has the same name, the table is
     * cleared and rewritten from a list with the new passenger at index 0. When the name is
     * already present, the table is left untouched, including that row's phone. Like
     * updatePassengers, it runs synchronously via run().
     */
    private void savePassenger(final Passenger passenger) {
        new Thread() {

            @Override
            public void run() {
                DbUtils db = DbUtils.create(DeviceInfo.getContext());
                try {
                    List<Passenger> passengers = db.findAll(Passenger.class);
                    boolean contains = false;
                    if (passengers == null || passengers.size() == 0) {
                        passengers = new ArrayList<Passenger>();
                    } else {
                        for (Passenger p : passengers) {
                            if (p.getName().equals(passenger.getName())) {
                                contains = true;
                            }
                        }
                    }
                    if (!contains) {
                        db.deleteAll(Passenger.class);
                        passengers.add(0, passenger);
                        db.saveBindingIdAll(passengers);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.close();
                }
            }

        }.run();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // name stays null unless the picked contact's display name is read; the second block
        // matches on it, so a failed read matches no contact.
        String name = null;
        switch (requestCode) {
            case CONTACTS:
                if (RESULT_OK == resultCode) {
                    try {
                        Uri contactUri = data.getData();
                        // This row gives only the display name; phone numbers come from the
                        // separate Phone table below.
                        Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(SetPassengerActivity.this,
                                getString(R.string.contact_fail));
                    }
                }
                break;
            case REQUEST_COMPANION:
                if (RESULT_OK == resultCode) {
                    // Only the first selected companion fills the form, but the whole list is kept
                    // for reopening the picker.
                    passengerList = data.getParcelableArrayListExtra("extra_key_selected_companions");
                    if (!ListUtil.isEmpty(passengerList)) {
                        PassengerResponse passengerResponse = passengerList.get(0);
                        if (passengerResponse.is_orgnazation()) {
                            userId = passengerResponse.getSelected_employee_id();
                            has_contact = false;
                        } else {
                            userId = passengerResponse.getId();
                            has_contact = true;
                        }
                        textPassengerName.setText(passengerResponse.getName());

                        // An empty phone leaves whatever the phone field already holds.
                        if (!StringUtil.isEmpty(passengerResponse.getPhone_num())) {
                            textPassengerPhone.setText(passengerResponse.getPhone_num());
                        }
                    }
                }
                break;
        }

		// Second pass for a contact pick: scans every contact whose display name equals the picked
		// name and collects its phone numbers. Because it matches by name rather than by the
		// picked URI, contacts sharing that name all add numbers to the one shared names list.
		if (requestCode == CONTACTS && resultCode == RESULT_OK && null != data) {
			data.getData();
			final List<String> names = new ArrayList<String>();
			try {
				ContentResolver contentResolver = getContentResolver();
				Cursor c = contentResolver.query(
						ContactsContract.Contacts.CONTENT_URI, null, null,
						null, null);
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						String id = c.getString(c
								.getColumnIndex(ContactsContract.Contacts._ID));
						String fetchedName = c
								.getString(c
										.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
						
						if (fetchedName.equals(name)) {
							Log.d("SUCCESS", "Name Chosen");
							// HAS_PHONE_NUMBER is read as text and parsed; contacts with 0 are
							// skipped.
							int hasPhoneNumber = Integer
									.parseInt(c.getString(c
											.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));

							if (hasPhoneNumber > 0) {
								Cursor phoneNumber = contentResolver
										.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
												null,
												ContactsContract.CommonDataKinds.Phone.CONTACT_ID
														+ " = ?",
												new String[] { id }, null);

								// Each phone row becomes a labelled entry for home, mobile, work
								// or other; any other type is left out of names. messages is
								// rebuilt for each row and only logged.
								while (phoneNumber.moveToNext()) {
									int phoneType = phoneNumber
											.getInt(phoneNumber
													.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
									String phone = phoneNumber
											.getString(phoneNumber
													.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
									
									StringBuilder messages = new StringBuilder(
											"");
									
									switch (phoneType) {
									case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
										names.add("家庭电话" + phone);
										messages.append("HOME: " + phone + "; ");
										break;
									case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
										names.add("移动电话" + phone);
										messages.append("MOBILE: " + phone
												+ "; ");
										break;
									case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
										names.add("工作电话" + phone);
										messages.append("WORK: " + phone + "; ");
										break;
									case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
										names.add("其他电话" + phone);
										messages.append("OTHER: " + phone
												+ "; ");
										break;
									}
									
									Log.e("phone", " " + messages.toString());
								}
								phoneNumber.close();
											
								// Checked after each matching contact's numbers are read: no
								// numbers gives a toast, one number fills both fields at once, and
								// several open a chooser.
								if (names.isEmpty()){
									ToastUtil.show(SetPassengerActivity.this,
											getString(R.string.no_contact_phone_number));
								} else if (names.size() == 1){
									textPassengerName.setText(name);
									// The entry carries its label prefix, so it goes through
									// StringUtil.getNumbers before filling the phone field.
									textPassengerPhone
									.setText(StringUtil
											.getNumbers(names
													.get(0)));
								} else if (names.size() > 1){
									//There are multiple phone numbers
									phoneChoose = "";
									// The chooser pre-checks entry 0, and phoneChoose has just
									// been cleared, so confirming without a tap also uses entry 0;
									// tapping a row stores that row's number.
									new AlertDialog.Builder(this)
									.setTitle(R.string.found_multi_number)
									.setSingleChoiceItems(names.toArray(new String[names.size()]), 0,
										new DialogInterface.OnClickListener() {
							                    public void onClick(DialogInterface dialog, int which) {
							                    	phoneChoose = StringUtil.getNumbers(names.get(which));
							                    }
							                })
									.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener(){
										public void onClick(DialogInterface dialog, int which) {
											if (phoneChoose.equals("")){
												textPassengerPhone
												.setText(StringUtil
														.getNumbers(names
																.get(0)));
											} else {
									    		textPassengerPhone.setText(phoneChoose);
											}
							            }
									})
									.show();
									
									// show() returns without waiting, so the name is set at once
									// and the phone only on confirm; dismissing the dialog without
									// confirming leaves the phone field unchanged.
									textPassengerName.setText(name);
								} else {
									ToastUtil.show(SetPassengerActivity.this,
										getString(R.string.contact_fail));
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// Any failure while reading contacts, such as a null cursor, ends the scan with a
				// toast.
				e.printStackTrace();
				ToastUtil.show(SetPassengerActivity.this,
						getString(R.string.contact_fail));
			}
		}
    } 

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a saved passenger fills both fields and submits at once through resultPassenger,
        // so a saved phone that fails validation shows the toast and keeps the activity open.
        // has_contact is not changed here.
        Passenger p = adapter.getItem(position);
        textPassengerName.setText(p.getName());
        userId = String.valueOf(p.getUserId());
        textPassengerPhone.setText(p.getPhone());
        resultPassenger();
    }

}

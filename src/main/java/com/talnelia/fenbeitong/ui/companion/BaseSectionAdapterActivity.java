/*
 * Builds a passenger list grouped under first-letter pinyin headers and handles taps and long
 * presses on its rows. A tap runs a chain of checks: employee status, the international-ticket
 * document rules, insurant validity and the selection limit. Only after these does it return the
 * passenger at once or toggle its selection. Selection changes keep three things in step: the
 * CompanionAdapter's checked set, mSelectCompanionManager's new passengers and the data source. A
 * confirmed long press deletes the passenger on the server and, without waiting for the reply,
 * removes it from the list and from the selection.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.IDCardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseSelectPersonActivity;
import com.talnelia.fenbeitong.ui.companion.model.DeleteFrequentCompanionParam;
import com.talnelia.fenbeitong.ui.companion.model.PassengerResponseSection;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class BaseSectionAdapterActivity extends BaseSelectPersonActivity {
    /**
     * Replaced with a new list on every buildSectionList call, so it holds only the rows of the
     * latest build.
     */
    protected ArrayList<PassengerResponseSection> sectionList;
    /**
     * 943 turns on the employee-only booking check and picks the deleteCompanion endpoint. 549
     * picks the other delete endpoint and also drops the passenger from the old selection. Any
     * other value skips all of these.
     */
    protected int sourceType;
    protected Constants.TravelerRole scene;
    /**
     * Compared with mSelectCompanionManager's total count; once the count reaches this value,
     * further adds are refused with a toast.
     */
    protected int maxSelectCount;
    protected CompanionAdapter adapter;
    /**
     * When true, non-employees may be chosen even where sourceType is 943.
     */
    protected boolean allowNonEmployee = false;
    /**
     * Maps an upper-case first letter to its header's adapter position. buildSectionList only adds
     * or overwrites entries and never clears them.
     */
    protected HashMap<String, Integer> letterPositions =
            new HashMap<String, Integer>();
    private InternationalBookingHolder searchManager;
    /**
     * In insurant mode the employee check is skipped, insurant validity is checked, and the limit
     * toast speaks of insured persons.
     */
    protected boolean insurantMode;
    protected AsyncTask<Object, Void, List<PassengerResponseSection>> loadTask;
    protected boolean returnOnSelect; // 点击后直接返回结果



    @Retention(RetentionPolicy.SOURCE)
    public @interface ListType {
    }

    /**
     * 仅完成设置结果，未进行关闭相关selectActivity
     */
    protected void setSureResult(boolean isSurePressed) {
        // Only the sure flag goes into the Intent; the chosen passengers are recorded through
        // mSelectCompanionManager.
        Intent intent = new Intent();
        // 把返回数据存入Intent
        intent.putExtra("extra_key_is_sure_pressed", isSurePressed);
        setResult(RESULT_OK, intent);
    }

    /**
     * Sets the result but does not close the screen, so the caller must call finish() itself, as
     * the returnOnSelect path does. The passenger is recorded only when the sure flag is true and
     * the response is not null.
     */
    protected void finishWithSelection(boolean isSurePressed, PassengerResponse response) {
        Intent intent = new Intent();
        // 把返回数据存入Intent
        if (isSurePressed && response != null) {
            mSelectCompanionManager.addNew(response);
        }
        intent.putExtra("extra_key_is_sure_pressed", isSurePressed);
        setResult(RESULT_OK, intent);
    }

    protected OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // A row whose t is null carries no passenger and the tap is ignored.
            PassengerResponse passengerResponse = ((PassengerResponseSection) baseQuickAdapter.getItem(position)).t;
            if (passengerResponse != null) {
                // 员工列表中，非员工不能预订
                boolean isTemporary = !passengerResponse.is_employee();
                // Applies only when sourceType is 943, outside insurant mode, to a non-employee,
                // with allowNonEmployee false.
                if (sourceType == 943 && !insurantMode
                        && isTemporary && !allowNonEmployee) {
                    ToastUtil.show(BaseSectionAdapterActivity.this,
                            getString(R.string.non_employee_cant_booking_hint));
                } else {
                    if (baseQuickAdapter instanceof CompanionAdapter) {
                        // Travel mode 2 is the international-flight branch, which can reject the
                        // passenger before any selection logic runs.
                        if (((CompanionAdapter) baseQuickAdapter).getTravelMode() == 2) {
                            //国际机票
                            //过滤国际机票不满足条件的旅客passengerResponse
                            searchManager = InternationalBookingHolder.getInstance();
                            // A one-way booking checks the outbound segments; any other mode
                            // checks the return segments.
                            List<SegmentsBean> segment = searchManager.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY ?
                                    searchManager.getGoSegment().getSegments() : searchManager.getBackSegment().getSegments();
                            // A missing expiry date counts as today in GMT+8. Both dates go
                            // through a YYYY-MM-DD string and back, which drops the time of day.
                            Calendar cert_valid_date = passengerResponse.getCert_valid_date() == null ?
                                    DateUtil.getCalendarFromString_YYYY_MM_DD(DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance()))
                                    : DateUtil.getCalendarFromString_YYYY_MM_DD(DateUtil.
                                    getYYYY_MM_ddString(((CompanionAdapter) baseQuickAdapter).parseCertValidDate(passengerResponse.getCert_valid_date())));
                            // A true result from isValidForTrip refuses the passenger with the
                            // expiry toast and stops here.
                            if (((CompanionAdapter) baseQuickAdapter).isValidForTrip(segment, cert_valid_date)) {
                                ToastUtil.show(BaseSectionAdapterActivity.this, "证件有效期需大于行程结束日6个月");
                                return;
                            }
                            // Documents whose type key is not 2 are refused unless the adapter
                            // reports cross-border mode.
                            if (passengerResponse.getId_type().getKey() != 2
                                    && !((CompanionAdapter) baseQuickAdapter).getCrossBorder())
                            {
                                ToastUtil.show(BaseSectionAdapterActivity.this, "证件类型不支持国际机票");
                                return;
                            }
                        }
                    }

                    // The insurant check runs before both the returnOnSelect and the toggle paths,
                    // so an invalid insurant is never returned or selected.
                    if (insurantMode && IDCardUtil.isInsurantInValid(passengerResponse)) {
                        // 检查被保人是否符合投保条件
                        ToastUtil.show(BaseSectionAdapterActivity.this, getResources()
                                .getString(R.string.select_insurant_prompt));
                    } else if (returnOnSelect) {
                        // Records the passenger and closes at once, skipping the toggle and limit
                        // checks.
                        finishWithSelection(true, passengerResponse);
                        finish();
                    } else {
                        // Tapping an already checked passenger unchecks it.
                        if (((CompanionAdapter) baseQuickAdapter).containsPassenger(passengerResponse)) {
                            // 取消选中
                            removeCompanion(passengerResponse);
                        } else {
                            // A passenger already in the old selection cannot be added again.
                            if (mSelectCompanionManager.containsOld(passengerResponse)) {
                                ToastUtil.show(BaseSectionAdapterActivity.this,
                                        getResources().getString(R.string.has_selected_toast));
                            } else {
                                // 添加出行人
                                int count = mSelectCompanionManager.getTotalCount();
                                // Example: with maxSelectCount 9 and 9 already chosen, count >= 9
                                // blocks the add; at 8 the passenger is added.
                                if (!insurantMode && count >= maxSelectCount) {
                                    // 人数限制
                                    String toastStr = "";
                                    // The toast wording depends on the traveler role, for example
                                    // tickets per order for PLANE and TRAIN.
                                    switch (scene) {
                                        case PLANE:
                                        case TRAIN:
                                            toastStr = "一个订单只能订" + maxSelectCount + "张票";
                                            break;
                                        case APPROVAL:
                                            toastStr = "最多选择" + maxSelectCount + "个出行人";
                                            break;
                                        case HOTEL:
                                            toastStr = "只能选择" + maxSelectCount + "个入住人（一间房一人）";
                                            break;
                                        case CAR:
                                            toastStr = "最多只能选择" + maxSelectCount + "个乘客";
                                            break;
                                        case CONTACT:
                                            toastStr = "只能选择" + maxSelectCount + "个联系人";
                                            break;
                                    }
                                    ToastUtil.show(BaseSectionAdapterActivity.this, toastStr);
                                } else if (insurantMode && count >= maxSelectCount) {
                                    // Same limit as above, with wording for insured persons.
                                    String toastStr = "最多只能选择" + maxSelectCount + "个被保人";
                                    ToastUtil.show(BaseSectionAdapterActivity.this, toastStr);
                                } else {
                                    addCompanion(passengerResponse);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * The order matters: the adapter's checked set, the manager's new list and the data source are
     * updated first, then the list is redrawn so the check marks match.
     */
    protected void addCompanion(PassengerResponse passengerResponse) {
        adapter.addPassenger(passengerResponse);
        mSelectCompanionManager.addNew(passengerResponse);
        setDataSource(mSelectCompanionManager.getNewPassengers());
        adapter.notifyDataSetChanged();
    }

    /**
     * Mirrors addCompanion; it also runs after a deletion so that a deleted passenger leaves the
     * selection.
     */
    protected void removeCompanion(PassengerResponse passengerResponse) {
        adapter.removePassenger(passengerResponse);
        mSelectCompanionManager.removeNew(passengerResponse);
        setDataSource(mSelectCompanionManager.getNewPassengers());
        adapter.notifyDataSetChanged();
    }

    protected OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onSimpleItemLongClick(final BaseQuickAdapter baseQuickAdapter, View view, final int position) {
            // Long presses are ignored while a refresh is running, which includes an unfinished
            // delete request.
            if (!swipeRefreshLayout.isRefreshing()) {
                PassengerResponse passengerResponse = ((PassengerResponseSection) baseQuickAdapter.getItem(position)).t;
                if (passengerResponse != null) {
                    DialogUtil.build2BtnDialog(BaseSectionAdapterActivity.this, "您确定要删除吗?", "确定", "取消", true, new DialogUtil.DialogListener2Btn() {

                        @Override
                        public void onPositiveClick(View v) {
                            // Deletion is refused only when Wi-Fi is off and there is no
                            // connection at all.
                            if (!PhoneStateUtil.isWifiEnable(DeviceInfo.getContext()) && !PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {
                                ToastUtil.show(BaseSectionAdapterActivity.this, "删除" + scene.getLabel() + "失败，请检查网络");
                            } else {
                                // The row is read again when the dialog is confirmed, using the
                                // position captured at press time.
                                PassengerResponse passengerResponse = ((PassengerResponseSection) baseQuickAdapter.getItem(position)).t;
                                // The request is asynchronous; the local removal below runs at
                                // once, whatever the server replies.
                                deleteCompanion(((PassengerResponseSection) baseQuickAdapter.getItem(position)).t);
                                if (((CompanionAdapter) baseQuickAdapter).getSelectedPassengers().size() > 0) {
                                    ((CompanionAdapter) baseQuickAdapter).removePassenger(passengerResponse);
                                }
                                List<PassengerResponseSection> orgList = ((CompanionAdapter) baseQuickAdapter).
                                getData();
                                // Removing through the iterator avoids a
                                // ConcurrentModificationException. Every non-header row equal to
                                // the passenger is dropped, but headers stay.
                                Iterator<PassengerResponseSection> iterator = orgList.iterator();
                                while (iterator.hasNext()) {
                                    PassengerResponseSection passengerResponseSection = iterator.next();
                                    if (!passengerResponseSection.isHeader) {
                                        PassengerResponse tempInfo = passengerResponseSection.t;
                                        if (tempInfo.equals(passengerResponse))
                                            iterator.remove();
                                    }
                                }
                                removeCompanion(passengerResponse);
                                // In the 549 list the passenger is also removed from the old
                                // selection, so it can be selected again later.
                                if (sourceType == 549) {
                                    mSelectCompanionManager.removeOld(passengerResponse);
                                }
                                baseQuickAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onNegativeClick(View v) {

                        }
                    }).show();
                }
            }
        }
    };

    /**
     * Sends a delete request carrying a single id. The endpoint is chosen by sourceType, and the
     * refresh spinner marks the request as running.
     */
    protected void deleteCompanion(PassengerResponse passengerResponse) {
        DeleteFrequentCompanionParam param = new DeleteFrequentCompanionParam();
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(passengerResponse.getId());
        param.setId_list(ids);
        // Paired with stopRefresh in onFinish, which ends the refresh whether the request succeeds
        // or fails.
        startRefresh();
        if (sourceType == 943) {
            ApiRequestFactory.deleteCompanion(this, param, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((BaseBean) response);
                }

                public void handleResult(BaseBean response) {
                }

                @Override
                public void onFailure(long requestID, String message, String errorCode) {
                    // A failure shows the server's message; rows already removed locally are not
                    // restored.
                    ToastUtil.show(BaseSectionAdapterActivity.this, message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        } else if (sourceType == 549) {
            // 非因公出行人列表
            ApiRequestFactory.deleteNoBudsinessCompanion(this, param, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((BaseBean) response);
                }

                public void handleResult(BaseBean response) {
                }

                @Override
                public void onFailure(long requestID, String message, String errorCode) {
                    ToastUtil.show(BaseSectionAdapterActivity.this, message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }
    }

    /**
     * Sorts the passengers and adds a header row before each new upper-case first pinyin letter.
     * offsetPosition is added to each header's position to account for rows placed ahead of this
     * list. Empty input returns an empty list and leaves letterPositions untouched.
     */
    protected List<PassengerResponseSection> buildSectionList(List<PassengerResponse> data,
                                                              int offsetPosition) {
        sectionList = new ArrayList<>();
        if (ListUtil.isEmpty(data)) {
            return sectionList;
        }
        // Sorts the caller's list in place, using PassengerResponse's natural order.
        Collections.sort(data);
        String firstWord = "";
        for (int i = 0; i < data.size(); i++) {
            PassengerResponse item = data.get(i);
            // A passenger with empty pinyin gets no header and joins the current section, or comes
            // before any header.
            if (!StringUtil.isEmpty(item.getPinyin())
                    && !firstWord.equals(item.getPinyin().substring(0, 1).toUpperCase())) {
                firstWord = item.getPinyin().substring(0, 1).toUpperCase();
                sectionList.add(new PassengerResponseSection(true, firstWord.toUpperCase()));
                // Example: pinyin li, liu, wang with offsetPosition 1 gives L at 1 (list size 1)
                // and W at 4 (list size 4).
                letterPositions.put(firstWord, sectionList.size() + offsetPosition - 1);
            }
            sectionList.add(new PassengerResponseSection(data.get(i)));
        }
        return sectionList;
    }
}

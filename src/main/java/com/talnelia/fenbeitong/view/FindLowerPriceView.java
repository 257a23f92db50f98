/*
 * A view built on MovableFrameLayout that shows a two-button dialog when tapped, suggesting the
 * user report a lower price found elsewhere. The dialog callback either sends a logged-in user to
 * the online customer-service web page or sends a guest to the login screen. The page's URL is
 * fetched first. The click listener is attached once inflation of the view has finished.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.ImUrlResult;
import com.talnelia.fenbeitong.ui.account.LoginActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

public class FindLowerPriceView extends MovableFrameLayout {

    public FindLowerPriceView(Context context, @Nullable AttributeSet attrs) {
        // Chains to the three-argument constructor with a default style attribute of 0.
        this(context, attrs, 0);
    }

    public FindLowerPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Clears any OnTouchListener present once the superclass constructor returns, so no
        // listener intercepts touches ahead of the view's own handling.
        setOnTouchListener(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Each tap builds and shows a new dialog instance.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.build2BtnTitleDialog(getContext(),
                        "发现比示例平台更低的价格？",
                        "发现更低价格，可将其他平台的价格截图发给示例平台在线客服，示例平台客服人工帮您预订。",
                        "取消",
                        "联系在线客服",
                        true,
                        new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View dialogView) {
                            }

                            // All follow-up work runs in onNegativeClick, and onPositiveClick is
                            // left empty.
                            @Override
                            public void onNegativeClick(View dialogView) {
                                if (UserPrefs.getInstance().isLoggedIn()) {// 已登录
                                    // The toast covers the wait for the asynchronous URL request
                                    // below.
                                    ToastUtil.show(getContext(), "加载中，请稍后");
                                    // The chat page's URL is not fixed: it is requested from the
                                    // server on every tap, and the page opens only when the
                                    // request succeeds.
                                    ApiRequestFactory.getImUrl(getContext(), new ApiRequestListener<ImUrlResult>() {
                                        @Override
                                        public void onSuccess(ImUrlResult result) {
                                            getContext().startActivity(WebAtivity.newIntent(getContext(), "在线客服", result.getUrl()));
                                        }

                                        @Override
                                        public void onFailure(long code, String message, @javax.annotation.Nullable String extra) {
                                            // On failure the server's message is shown and no page
                                            // is opened.
                                            ToastUtil.show(getContext(), message);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });

                                } else {// 未登录
                                    // Nothing here repeats the request after login, so the user
                                    // has to tap the view again.
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    getContext().startActivity(intent);
                                }
                            }
                        }).show();
            }
        });
    }
}

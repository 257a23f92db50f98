/*
 * Binds message-centre messages into a multi-type list: the constructor registers four item types,
 * each pairing a type code with a layout from AttentionMessageFragment.MessageType, and convert
 * hands every row to bindMessage. bindMessage picks a branch by item.getItemType() and fills the
 * views of that type's layout, so the view IDs written in each branch must exist in the matching
 * layout. Approval rows also go through bindStatus, which turns apply_status into a label and text
 * color using one of two nested enums chosen by view_type. Consume rows get a role label from
 * getPassengerLabel and hide the passenger panel when it returns empty.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.MsgCenter.model.Message;
import com.talnelia.fenbeitong.ui.attention.fragment.AttentionMessageFragment;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

/**
 * 消息中心各类消息的多类型列表适配器
 */

public class MessageAdapter extends BaseMultiItemQuickAdapter<Message, BaseViewHolder> {

    /**
     * Each registered code must match a branch in bindMessage; a Message whose item type is none
     * of these four gets no fields bound there, since no branch matches.
     */
    public MessageAdapter(List<Message> data) {
        super(data);
        addItemType(AttentionMessageFragment.MessageType.APPROVE.getTypeCode(), AttentionMessageFragment.MessageType.APPROVE.getLayoutRes());
        addItemType(AttentionMessageFragment.MessageType.CONSUME.getTypeCode(), AttentionMessageFragment.MessageType.CONSUME.getLayoutRes());
        addItemType(AttentionMessageFragment.MessageType.ORDER.getTypeCode(), AttentionMessageFragment.MessageType.ORDER.getLayoutRes());
        addItemType(AttentionMessageFragment.MessageType.SYSTEM.getTypeCode(), AttentionMessageFragment.MessageType.SYSTEM.getLayoutRes());
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        bindMessage(helper, item);
    }

    protected void bindMessage(BaseViewHolder helper, Message item) {
        // The branches compare against the same codes registered in the constructor, so a new
        // message type needs both an addItemType call and a branch here.
        if (AttentionMessageFragment.MessageType.APPROVE.getTypeCode() == item.getItemType()) {
            helper.setImageResource(R.id.ivIcon, AttentionMessageFragment.MessageType.APPROVE.getIconRes())
                    .setText(R.id.tvTitle, item.getTitle())
                    .setText(R.id.tvDate, item.getApply_time())
                    .setText(R.id.tvContent, item.getComment())
                    .setVisible(R.id.ivWait, item.getSetting_type() == Constants.ApprovalStage.MID.getCode());
            // Only approval rows carry a review status, so only this branch writes tvState.
            bindStatus(helper, item);
        } else if (AttentionMessageFragment.MessageType.CONSUME.getTypeCode() == item.getItemType()) {
            helper.setImageResource(R.id.ivIcon, AttentionMessageFragment.MessageType.CONSUME.getIconRes())
                    .setText(R.id.tvTitle, item.getTitle())
                    .setText(R.id.tvDate, item.getConsume_time())
                    .setVisible(R.id.llBookingPanel, !(item.getOrder_type() == Constants.ProductType.PURCHASE.getCode()
                            || item.getOrder_type() == Constants.ProductType.DINNER.getCode() ))
                    .setText(R.id.tvBookingPerson, item.getCreator_msg())
                    .setText(R.id.tvPassengerLabel, getPassengerLabel(item.getOrder_type()))
                    .setText(R.id.tvPassenger, item.getOrder_type() == Constants.ProductType.PURCHASE.getCode()
                            ? item.getCreator_msg() : item.getPassenger_msg())
                    .setText(R.id.tvConsumeAmount, item.getPrice_msg());
            // getPassengerLabel returns an empty string for any order_type it does not list, so an
            // unlisted type hides the whole passenger panel instead of showing a blank label. Both
            // branches set visibility because a reused row view keeps whatever the previous row
            // set.
            if (StringUtil.isEmpty(getPassengerLabel(item.getOrder_type()))) {
                helper.getView(R.id.llPassengerPanel).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.llPassengerPanel).setVisibility(View.VISIBLE);
            }
        } else if (AttentionMessageFragment.MessageType.ORDER.getTypeCode() == item.getItemType()) {
            helper.setImageResource(R.id.ivIcon, AttentionMessageFragment.MessageType.ORDER.getIconRes())
                    .setText(R.id.tvTitle, item.getTitle())
                    .setText(R.id.tvDate, item.getCreate_time())
                    .setText(R.id.tvContent, item.getComment());
        } else if (AttentionMessageFragment.MessageType.SYSTEM.getTypeCode() == item.getItemType()) {
            helper.setImageResource(R.id.ivIcon, AttentionMessageFragment.MessageType.SYSTEM.getIconRes())
                    .setText(R.id.tvTitle, item.getTitle())
                    .setText(R.id.tvDate, item.getGenerate_time())
                    .setText(R.id.tvContent, item.getComment());
            // The image shows only when has_image and has_link are both true, so an image without
            // a link stays hidden; the else branch clears visibility left on a reused row.
            if (item.isHas_image() && item.isHas_link()) {
                helper.setVisible(R.id.ivSystemMsgImage, true);
                // Glide shows the loading placeholder until the image arrives and the error
                // drawable if loading fails; mContext comes from the base adapter.
                Glide.with(mContext).load(item.getImage_url()).placeholder(R.drawable.image_holder_picloading).error(R.drawable.image_holer_picerror).into((ImageView) helper.getView(R.id.ivSystemMsgImage));
            } else {
                helper.setVisible(R.id.ivSystemMsgImage, false);
            }
        }
    }

    /**
     * Maps an order_type code to the role label shown before the person's name: flight passenger,
     * hotel guest, rider, purchaser or diner. Plane and international plane share one label, as do
     * train and car, and any other code gives an empty string.
     */
    private String getPassengerLabel(int type) {
        String passengerLabel = "";
        if (type == Constants.ProductType.PLANE.getCode() || type == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
            passengerLabel = "乘机人：";
        } else if (type == Constants.ProductType.HOTEL.getCode()) {
            passengerLabel = "入住人：";
        } else if (type == Constants.ProductType.TRAIN.getCode() || type == Constants.ProductType.CAR.getCode()) {
            passengerLabel = "乘车人：";
        } else if (type == Constants.ProductType.PURCHASE.getCode()) {
            passengerLabel = "采购人：";
        } else if (type == Constants.ProductType.DINNER.getCode()) {
            passengerLabel = "用餐人：";
        }
        return passengerLabel;
    }

    /**
     * Only view_type 1, 2 and 3 write tvState; for any other view_type this method changes
     * nothing.
     */
    private void bindStatus(BaseViewHolder helper, Message item) {
        if (item.getView_type() == 1 || item.getView_type() == 3) {
            String label;
            int color;
            if (item.getApply_status() == ReviewStatus.APPROVING.getCode()) {
                label = ReviewStatus.APPROVING.getLabel();
                color = ReviewStatus.APPROVING.getColor();
            } else if (item.getApply_status() == ReviewStatus.APPROVED.getCode()) {
                label = ReviewStatus.APPROVED.getLabel();
                color = ReviewStatus.APPROVED.getColor();
            } else if (item.getApply_status() == ReviewStatus.CONFUSED.getCode()) {
                label = ReviewStatus.CONFUSED.getLabel();
                color = ReviewStatus.CONFUSED.getColor();
            } else if (item.getApply_status() == ReviewStatus.CANCEL.getCode()) {
                label = ReviewStatus.CANCEL.getLabel();
                color = ReviewStatus.CANCEL.getColor();
            }
            // 已删除
            else if (item.getApply_status() == -1) {
                label = "已删除";
                color = ReviewStatus.CANCEL.getColor();
            }
            /**
             * 状态描述: 审批超时，订单已关闭
             * 状态码: 256
             * 状态颜色: #999999
             */
            else if (item.getApply_status() == ReviewStatus.TIME_OUT.getCode()) {
                label = ReviewStatus.TIME_OUT.getLabel();
                color = ReviewStatus.TIME_OUT.getColor();
            } else {
                label = "";
                color = ReviewStatus.CANCEL.getColor();
            }
            helper.setText(R.id.tvState, label)
                    .setTextColor(R.id.tvState, color);
        } else if (item.getView_type() == 2) {
            String label;
            int color;
            if (item.getApply_status() == ApplyStatus.TO_BE_APPROVE.getCode()) {
                label = ApplyStatus.TO_BE_APPROVE.getLabel();
                color = ApplyStatus.TO_BE_APPROVE.getColor();
            } else if (item.getApply_status() == ApplyStatus.AGREE.getCode()) {
                label = ApplyStatus.AGREE.getLabel();
                color = ApplyStatus.AGREE.getColor();
            } else if (item.getApply_status() == ApplyStatus.CONFUSED.getCode()) {
                label = ApplyStatus.CONFUSED.getLabel();
                color = ApplyStatus.CONFUSED.getColor();
            } else if (item.getApply_status() == ApplyStatus.TRANSIT.getCode()) {
                label = ApplyStatus.TRANSIT.getLabel();
                color = ApplyStatus.TRANSIT.getColor();
            } else if (item.getApply_status() == ApplyStatus.CANCEL.getCode()) {
                label = ApplyStatus.CANCEL.getLabel();
                color = ApplyStatus.CANCEL.getColor();
            }
            /**
             * 状态描述: 审批超时
             * 状态码: 2048
             * 状态颜色: #999999
             */
            else if (item.getApply_status() == ApplyStatus.TIME_OUT.getCode()) {
                label = ApplyStatus.TIME_OUT.getLabel();
                color = ApplyStatus.TIME_OUT.getColor();
            }
            // 已删除
            else if (item.getApply_status() == -1) {
                label = "已删除";
                // ReviewStatus.CANCEL and ApplyStatus.CANCEL share the color 0xff999999, so this
                // row gets the same gray as the other closed states.
                color = ReviewStatus.CANCEL.getColor();
            } else {
                label = "";
                color = ApplyStatus.CANCEL.getColor();
            }
            helper.setText(R.id.tvState, label)
                    .setTextColor(R.id.tvState, color);
        }

    }

    /**
     * Statuses seen from the approver's side, each a label, a single-bit code from 16 to 2048 and
     * an ARGB color. bindStatus matches by equality, not bitmask, so a combined value such as 1024
     * | 16 = 1040 matches no constant and shows blank.
     */
    public enum ApplyStatus {
        TO_BE_APPROVE("待我审批", 1024, 0xfff09a37),
        CONFUSED("我已拒绝", 32, 0xffde5b58),
        AGREE("我已同意", 16, 0xff42ad76),
        TRANSIT("我已转交", 64, 0xff999999),
        CANCEL("申请人已撤销", 128, 0xff999999),
        TIME_OUT("审批超时", 2048, 0xff999999);
        String label;
        int code;
        int color;

        ApplyStatus(String label, int code, int color) {
            this.label = label;
            this.code = code;
            this.color = color;
        }

        public String getLabel() {
            return label;
        }

        public int getCode() {
            return code;
        }

        public int getColor() {
            return color;
        }
    }

    /**
     * Statuses of the application as a whole, with codes 2, 4, 16, 64 and 256. The colors are
     * packed ARGB ints passed straight to setTextColor, and their 0xff high byte keeps the text
     * fully opaque.
     */
    public enum ReviewStatus {
        APPROVING("审批中", 2, 0xfff09a37),
        APPROVED("终审已同意", 4, 0xff42ad76),
        CONFUSED("终审已拒绝", 16, 0xffde5b58),
        CANCEL("申请人撤销", 64, 0xff999999),
        /**
         * 状态描述: 审批超时，订单已关闭
         * 状态码: 256
         * 状态颜色: #999999
         */
        TIME_OUT("审批超时，订单已关闭", 256, 0xff999999);
        String label;
        int code;
        int color;

        ReviewStatus(String label, int code, int color) {
            this.label = label;
            this.code = code;
            this.color = color;
        }

        public String getLabel() {
            return label;
        }

        public int getCode() {
            return code;
        }

        public int getColor() {
            return color;
        }
    }
}

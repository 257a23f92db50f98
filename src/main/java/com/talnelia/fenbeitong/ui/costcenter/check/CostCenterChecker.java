/*
 * Decides whether a booking step may go ahead for a cost center, and asks the user to confirm when
 * the same cost center is used again. Builder collects the context, product type, cost attribution
 * and request code. build checks the listener and context, then constructs the checker, which runs
 * the check at once. The product type picks per-product cache keys. The check compares the current
 * attribution with the one cached for that product, may show a dialog, and finally caches the
 * current attribution. The listener can therefore fire before build returns, or later from the
 * dialog.
 */
package com.talnelia.fenbeitong.ui.costcenter.check;

import android.app.Dialog;
import android.content.Context;

import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.costcenter.ConfirmCostCenterDialog;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.view.StringUtil;

public class CostCenterChecker{

    private String bizType;
    private String centerCacheKey;
    private String promptCacheKey;

    /**
     * The only step value this class passes to onSuccessCheckCheck.
     */
    public static String NEXT_STEP2 ="next";

    public CostCenterChecker(Builder builder, CheckListener listener){
            checkCostCenter(builder,listener);

    }


    public interface CheckListener{
        void onSuccessCheckCheck(String step);
    }

    /**
     * Example: for PLANE, when "plane_cost_center" holds an attribution with the same id and
     * "plane_prompt_cost_center" is empty, a confirm dialog shows and the listener fires only on
     * confirm. Had the ids differed, the prompt entry would be removed and the listener fired
     * straight away. A type that matches no case leaves both keys and bizType unset.
     */
    private void checkCostCenter(Builder builder,CheckListener listener){
        switch (builder.type){
            case TRAIN:
                centerCacheKey= "train_cost_center";
                promptCacheKey= "train_prompt_cost_center";
                bizType = "train";
                break;
            case PLANE:
                centerCacheKey= "plane_cost_center";
                promptCacheKey= "plane_prompt_cost_center";
                bizType = "flight";
                break;
            case HOTEL:
                centerCacheKey= "hotel_cost_center";
                promptCacheKey= "hotel_prompt_cost_center";
                bizType ="hotel";
                break;
            case CAR:
                centerCacheKey= "car_cost_center";
                promptCacheKey= "car_prompt_cost_center";
                bizType = "car";
                break;
            case PURCHASE:
                centerCacheKey= "purchase_cost_center";
                promptCacheKey= "purchase_prompt_cost_center";
                bizType = "purchase";
                break;
            case TAKEAWAY:
                centerCacheKey= "takeaway_cost_center";
                promptCacheKey= "takeaway_prompt_cost_center";
                bizType = "takeaway";
                break;
            case DINNER:
                centerCacheKey= "meal_cost_center";
                promptCacheKey= "dinner_prompt_cost_center";
                bizType = "dinner";
                break;
            default:
                break;
        }


        // Same cost center as the cached one and no prompt recorded: ask the user to confirm first
        if(ACache.get(DeviceInfo.getContext()).getAsObject(centerCacheKey)!=null){
            if(builder.costAttribution.getId().equals( ((CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject(centerCacheKey)).getId())){

                // A non-empty prompt entry for this product skips the dialog; this class only
                // reads and clears that entry and never writes it.
                if(!StringUtil.isEmpty(ACache.get(DeviceInfo.getContext()).getAsString(promptCacheKey))){
                    listener.onSuccessCheckCheck(NEXT_STEP2);
                }else{
                    ConfirmCostCenterDialog confirmCostCenterDialog =new ConfirmCostCenterDialog(builder.context, builder.costAttribution.getName(),bizType,builder.requestCode);
                    confirmCostCenterDialog.show();
                    confirmCostCenterDialog.setListener(new ConfirmCostCenterDialog.ConfirmListener() {

                        @Override
                        public void onConfirmed(Dialog dialog) {
                            listener.onSuccessCheckCheck(NEXT_STEP2);
                        }
                    });
                }
            }else{
                // Switching to a different cost center drops the prompt entry, so using the new
                // one again later brings the dialog back.
                if(!StringUtil.isEmpty(ACache.get(DeviceInfo.getContext()).getAsString(promptCacheKey))){
                    ACache.get(DeviceInfo.getContext()).remove(promptCacheKey);
                }
                listener.onSuccessCheckCheck(NEXT_STEP2);
            }
            // Removing here and putting below leaves only the current attribution cached,
            // whichever branch ran; this does not wait for the dialog.
            ACache.get(DeviceInfo.getContext()).remove(centerCacheKey);
        }else{
            listener.onSuccessCheckCheck(NEXT_STEP2);
        }


        ACache.get(DeviceInfo.getContext()).put(centerCacheKey,builder.costAttribution);

    }






    public static final class Builder{
        Context context;
        Constants.ProductType type;


        /**
         * Starts as a new, empty CostAttribution when setCostAttribution is not called.
         */
        CostAttribution costAttribution =new CostAttribution();
        int requestCode;

        public Builder setType(Constants.ProductType type){
            this.type = type;
            return this;
        }

        public Builder setCostAttribution(CostAttribution costAttribution){
            this.costAttribution = costAttribution;
            return this;
        }

        public Builder setContext(Context context){
            this.context = context;
            return this;
        }

        public Builder setRequestCode(int requestCode){
            this.requestCode = requestCode;
            return this;
        }

        /**
         * Rejects a null listener or context. The returned checker has already run its check, and
         * by then it has either called the listener or shown the dialog.
         */
        public CostCenterChecker build(CheckListener listener) {
            if (listener == null) {
                throw new IllegalArgumentException("CheckListener is not null");
            }
            if (context == null) {
                throw new IllegalArgumentException("Context is not null");
            }
            return new CostCenterChecker(this,listener);
        }
    }
}

package com.talnelia.fenbeitong.ui.train;

import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.airline.repository.BaseRepository;
import com.talnelia.fenbeitong.ui.train.model.MORinfo;
import com.talnelia.fenbeitong.ui.train.model.MORinfoAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Repository whose results are MORinfoAccount.
 */
public class TrainAccountInfoLoader extends BaseRepository<MORinfoAccount> {

    /**
     * The class token is passed because the generic type argument is erased at runtime.
     */
    public TrainAccountInfoLoader() {
        super(MORinfoAccount.class);
    }

    /**
     * The 12306 accounts logged in on this device, as LoginMORActivity keeps them
     * ("mor_info_list"); an empty list when there are none.
     */
    public List<MORinfo> loadAccounts() {
        ArrayList<MORinfo> accounts = (ArrayList<MORinfo>) ACache.get(DeviceInfo.getContext()).getAsObject("mor_info_list");
        return accounts != null ? accounts : new ArrayList<MORinfo>();
    }
}

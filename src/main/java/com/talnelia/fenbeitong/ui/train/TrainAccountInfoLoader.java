package com.talnelia.fenbeitong.ui.train;

import com.talnelia.fenbeitong.ui.airline.repository.BaseRepository;
import com.talnelia.fenbeitong.ui.train.model.MORinfoAccount;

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
}

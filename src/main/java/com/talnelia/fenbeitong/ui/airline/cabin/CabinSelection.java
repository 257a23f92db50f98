/*
 * Holds one CabinFragment.CabinCategory, which is set only in the constructor and read back
 * through getCabinType.
 */
package com.talnelia.fenbeitong.ui.airline.cabin;

import com.talnelia.fenbeitong.ui.airline.fragment.CabinFragment;

public class CabinSelection {
    private CabinFragment.CabinCategory cabinType;

    public CabinSelection(CabinFragment.CabinCategory cabinType){
        this.cabinType = cabinType;
    }

    public CabinFragment.CabinCategory getCabinType() {
        return cabinType;
    }
}

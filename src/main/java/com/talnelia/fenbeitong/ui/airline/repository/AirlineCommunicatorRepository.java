/*
 * Repository for AirlineCommunicator records; passing the class lets BaseRepository's loadAll
 * query that entity.
 */
package com.talnelia.fenbeitong.ui.airline.repository;

import com.talnelia.fenbeitong.ui.airline.model.AirlineCommunicator;

public class AirlineCommunicatorRepository extends BaseRepository<AirlineCommunicator>{
    public AirlineCommunicatorRepository(){
        super(AirlineCommunicator.class);
    }
}

/*
 * Serializable holder for four lists of CarKeyValue, each reached through a plain getter and
 * setter pair.
 */
package com.talnelia.fenbeitong.ui.car.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CarTypeResult implements Serializable {

    /**
     * Lists stay null until set; Java serialization of this object succeeds only if CarKeyValue is
     * itself Serializable, otherwise writing it throws NotSerializableException.
     */
    private ArrayList<CarKeyValue> taxi_related;
    private ArrayList<CarKeyValue> taxi_type;
    private ArrayList<CarKeyValue> server_type;
    private ArrayList<CarKeyValue> supplier_type;

    public ArrayList<CarKeyValue> getTaxi_related() {
        return taxi_related;
    }

    public void setTaxi_related(ArrayList<CarKeyValue> taxi_related) {
        this.taxi_related = taxi_related;
    }

    public ArrayList<CarKeyValue> getTaxi_type() {
        return taxi_type;
    }

    public void setTaxi_type(ArrayList<CarKeyValue> taxi_type) {
        this.taxi_type = taxi_type;
    }

    public ArrayList<CarKeyValue> getServer_type() {
        return server_type;
    }

    public void setServer_type(ArrayList<CarKeyValue> server_type) {
        this.server_type = server_type;
    }

    public ArrayList<CarKeyValue> getSupplier_type() {
        return supplier_type;
    }

    public void setSupplier_type(ArrayList<CarKeyValue> supplier_type) {
        this.supplier_type = supplier_type;
    }

}

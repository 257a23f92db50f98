/*
 * Keeps one process-wide store of passengers chosen during selection, in three lists: old entries
 * being edited, newly added entries, and a separate passengers list. The setters copy the given
 * list's contents into the existing list and ignore null. The remove, update and contains methods
 * match with equals on the first equal element. restoreState replaces the old and new lists with
 * the lists stored in a Bundle, and getAllPassengers and the count methods combine them.
 */
package com.talnelia.fenbeitong.ui.companion.passenger;

import android.os.Bundle;

import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;

import java.util.ArrayList;

//缓存已选乘机人
public class PassengerSelectionCache {
    private ArrayList<PassengerResponse> oldPassengers = new ArrayList<>(); //保存中途编辑已选乘机人
    private ArrayList<PassengerResponse> newPassengers = new ArrayList<>(); //保存新增已选乘机人

    /**
     * Stays null until setPassengers is first called with a non-null list, so getPassengers can
     * return null.
     */
    private ArrayList<PassengerResponse> passengers;//这个用于store选择的乘机人
    private PassengerSelectionCache() {
    }
    public ArrayList<PassengerResponse> getPassengers() {
        return passengers;
    }

    /**
     * Copies the contents, so later changes to the caller's list do not reach the cache; a null
     * argument leaves the current list untouched.
     */
    public void setPassengers(ArrayList<PassengerResponse> passengers) {
        if (null != passengers) {
            if (null == this.passengers) {
                this.passengers = new ArrayList<>();
            } else {
                this.passengers.clear();
            }

            this.passengers.addAll(passengers);
        }
    }

    /**
     * Holder-class idiom: the JVM creates INSTANCE the first time getInstance runs, and class
     * initialization makes that creation happen once across threads.
     */
    private static class InstanceHolder {
        private static final PassengerSelectionCache INSTANCE = new PassengerSelectionCache();
    }

    public static PassengerSelectionCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final String BUNDLE_KEY_OLD = "BUNDLE_KEY_OLD";
    private static final String BUNDLE_KEY_NEW = "BUNDLE_KEY_NEW";

    //从Bundle中恢复新旧已选乘机人
    public void restoreState(Bundle bundle) {
        // Android returns null for a missing key, so either field can become null here; the count
        // methods and ListUtil checks tolerate that, but clearAll needs both lists non-null.
        if (null != bundle) {
            oldPassengers = bundle.getParcelableArrayList(BUNDLE_KEY_OLD);
            newPassengers = bundle.getParcelableArrayList(BUNDLE_KEY_NEW);
        }
    }

    /**
     * Leaves the separate passengers list untouched.
     */
    public void clearAll() {
        oldPassengers.clear();
        newPassengers.clear();
    }

    public void setOldPassengers(ArrayList<PassengerResponse> oldPassengers) {
        if (null != oldPassengers) {
            if (null == this.oldPassengers) {
                this.oldPassengers = new ArrayList<>();
            } else {
                this.oldPassengers.clear();
            }

            this.oldPassengers.addAll(oldPassengers);
        }
    }

    /**
     * Removes only the first equal element and reports whether one was found; a null passenger or
     * an empty list returns false.
     */
    public boolean removeOld(PassengerResponse passenger) {
        if (null == passenger || ListUtil.isEmpty(this.oldPassengers)) {
            return false;
        }

        for (int i = 0; i < oldPassengers.size(); i++) {
            PassengerResponse p = oldPassengers.get(i);
            if (p.equals(passenger)) {
                oldPassengers.remove(i);
                return true;
            }
        }

        return false;
    }

    /**
     * Swaps in the given object at the first equal position so edited details replace the stored
     * copy; a passenger that matches nothing is not added.
     */
    public void updateOld(PassengerResponse passenger) {
        if (ListUtil.isEmpty(this.oldPassengers)) {
            return;
        }

        for (int i = 0; i < oldPassengers.size(); i++) {
            PassengerResponse p = oldPassengers.get(i);
            if (p.equals(passenger)) {
                oldPassengers.set(i, passenger);
                return;
            }
        }
    }

    public boolean containsOld(PassengerResponse passenger) {
        if (ListUtil.isEmpty(this.oldPassengers)) {
            return false;
        }

        for (PassengerResponse p : oldPassengers) {
            if (p.equals(passenger)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the live list, so callers' changes alter the cache directly.
     */
    public ArrayList<PassengerResponse> getOldPassengers() {
        return oldPassengers;
    }

    public int getOldCount() {
        return null == oldPassengers ? 0 : oldPassengers.size();
    }

    public void setNewPassengers(ArrayList<PassengerResponse> newPassengers) {
        if (null != newPassengers) {
            if (null == this.newPassengers) {
                this.newPassengers = new ArrayList<>();
            } else {
                this.newPassengers.clear();
            }

            this.newPassengers.addAll(newPassengers);
        }
    }

    /**
     * Creates the list if a restore left it null; duplicates are not checked, so adding the same
     * passenger twice stores it twice.
     */
    public void addNew(PassengerResponse newPassenger) {
        if (null != newPassenger) {
            if (null == newPassengers) {
                this.newPassengers = new ArrayList<>();
            }

            this.newPassengers.add(newPassenger);
        }
    }

    public boolean removeNew(PassengerResponse passenger) {
        if (null == passenger || ListUtil.isEmpty(this.newPassengers)) {
            return false;
        }

        for (int i = 0; i < newPassengers.size(); i++) {
            PassengerResponse p = newPassengers.get(i);
            if (p.equals(passenger)) {
                newPassengers.remove(i);
                return true;
            }
        }

        return false;
    }

    public void updateNew(PassengerResponse passenger) {
        if (ListUtil.isEmpty(this.newPassengers)) {
            return;
        }

        for (int i = 0; i < newPassengers.size(); i++) {
            PassengerResponse p = newPassengers.get(i);
            if (p.equals(passenger)) {
                newPassengers.set(i, passenger);
                return;
            }
        }
    }

    public boolean containsNew(PassengerResponse passenger) {
        if (ListUtil.isEmpty(this.newPassengers)) {
            return false;
        }

        for (PassengerResponse p : newPassengers) {
            if (p.equals(passenger)) {
                return true;
            }
        }

        return false;
    }

    public ArrayList<PassengerResponse> getNewPassengers() {
        return newPassengers;
    }

    /**
     * Builds a new list each call, with old entries first and then new ones; a passenger present
     * in both lists appears twice.
     */
    public ArrayList<PassengerResponse> getAllPassengers() {
        ArrayList<PassengerResponse> allPassengers = new ArrayList<>();

        if (!ListUtil.isEmpty(oldPassengers)) {
            allPassengers.addAll(oldPassengers);
        }

        if (!ListUtil.isEmpty(newPassengers)) {
            allPassengers.addAll(newPassengers);
        }

        return allPassengers;
    }

    public int getNewCount() {
        return null == newPassengers ? 0 : newPassengers.size();
    }

    /**
     * A null list counts as zero, so after a restore with a missing key the total counts only the
     * other list.
     */
    public int getTotalCount() {
        int oldCount = null == oldPassengers ? 0 : oldPassengers.size();
        int newCount = null == newPassengers ? 0 : newPassengers.size();
        return oldCount + newCount;
    }
}

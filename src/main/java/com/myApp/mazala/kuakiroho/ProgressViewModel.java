/*
 * Holds one lazily created MutableLiveData<Boolean>, so every caller of getCurrAuthenticationState
 * on this ViewModel gets the same instance.
 */
package com.myApp.mazala.kuakiroho;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ProgressViewModel extends ViewModel {
    private MutableLiveData<Boolean> currAuthenticationState;

    public MutableLiveData<Boolean> getCurrAuthenticationState() {

        if (currAuthenticationState == null){
            currAuthenticationState = new MutableLiveData<>();
        }

        return currAuthenticationState;
    }
}

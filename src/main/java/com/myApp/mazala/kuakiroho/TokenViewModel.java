/*
 * Holds the token verification state as lazily created LiveData, with four integer constants for
 * the states observers may receive.
 */
package com.myApp.mazala.kuakiroho;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TokenViewModel extends ViewModel {
    public static final int INVALID_TOKEN_STATE = 11;
    public static final int TOKEN_VERIFIED_STATE = 22;
    public static final int USED_TOKEN_STATE = 33;
    public static final int NO_CONNECTION_STATE = 44;

    private MutableLiveData<Integer> currTokenVerificationState;

    /**
     * Creates the LiveData on the first call, so later callers share the same instance.
     */
    public MutableLiveData<Integer> getCurrTokenVerificationState(){
        if (currTokenVerificationState == null){
            currTokenVerificationState = new MutableLiveData<>();
        }

        return currTokenVerificationState;
    }
}

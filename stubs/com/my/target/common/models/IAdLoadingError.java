// Stand-in for the myTarget SDK: no network; an ad loads at once as a blank placeholder.
package com.my.target.common.models;

public interface IAdLoadingError {
    int getCode();

    String getMessage();
}

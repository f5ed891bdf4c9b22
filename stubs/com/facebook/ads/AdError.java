/* Stand-in for Meta Audience Network (not served): a load error; the stand-in's loads never fail. */
package com.facebook.ads;

public class AdError {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}

// Stand-in for the QQ Open SDK's UiError (com.tencent.tauth, not served by any registry): why a QQ request failed.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}

package com.branoro.ac.oversea.beans;

/**
 * The reply of the app's own cloud paths (privacy, schedules, appointments): errCode "0" is
 * success, result is the JSON of the answer.
 */
public class ResultModel {
    private String errCode;
    private String errMsg;
    private String result;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResultModel{errCode=" + errCode + ", result=" + result + "}";
    }
}

package com.obrovan.test;

/** Request body of /api/v2/user/modifyPassword (ApiService2); old and new password, encrypted; type 2 is the fund password. */
public class ModifyPasswordRequest {
    private String oldPassword;
    private String newPassword;
    private String type;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Carries a password change as three strings: the current password, the new one and its repeat.
 * The constructor fills all three and the setters can replace any of them. Nothing here compares
 * the new password with its confirmation or checks any value for null.
 */
package zone.gardazo.gardazo.entity;

public class SetPwdBody {

    String old_password;
    String new_password;
    String new_password_confirmation;

    /**
     * Stores each argument unchanged, so a null or empty value passes through as it is.
     */
    public SetPwdBody(String old_password, String new_password, String new_password_confirmation) {
        this.old_password = old_password;
        this.new_password = new_password;
        this.new_password_confirmation = new_password_confirmation;
    }

    public String getNew_password() {
        return new_password;
    }

    public String getNew_password_confirmation() {
        return new_password_confirmation;
    }

    public String getOld_password() {
        return old_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setNew_password_confirmation(String new_password_confirmation) {
        this.new_password_confirmation = new_password_confirmation;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }
}

/**
 * Stand-in for VirtualApp's current virtual user: the user id that the last virtual app was
 * launched for (0 until a launch says otherwise).
 */
package app.core;

public class UserContext {

    private static final UserContext INSTANCE = new UserContext();

    private volatile int userHandle;

    public static UserContext get() {
        return INSTANCE;
    }

    public int getUserHandle() {
        return userHandle;
    }

    public void setUserHandle(int userHandle) {
        this.userHandle = userHandle;
    }
}

package com.evratix.thinksnsplus.data.beans;

/** The user as the user host (api/user) gives it; nothing reads its fields yet. */
public class UserInfoBeanNew {
}

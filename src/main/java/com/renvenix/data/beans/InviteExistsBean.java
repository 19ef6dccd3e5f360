package com.renvenix.data.beans;

/** The data of the invite-code check reply; nothing reads its fields yet. */
public class InviteExistsBean {
}

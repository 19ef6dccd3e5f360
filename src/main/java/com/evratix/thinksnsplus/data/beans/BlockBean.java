package com.evratix.thinksnsplus.data.beans;

/** A user on the signed-in user's block list (user/shields page); nothing reads its fields yet. */
public class BlockBean {
}

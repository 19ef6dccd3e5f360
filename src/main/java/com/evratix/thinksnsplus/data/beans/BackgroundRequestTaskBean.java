package com.evratix.thinksnsplus.data.beans;

public class BackgroundRequestTaskBean {
}

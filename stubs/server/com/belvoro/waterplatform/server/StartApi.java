package com.belvoro.waterplatform.server;

/** The backend stand-in's start-picture endpoint (part of the server stand-in; see Backend). */
class StartApi {

    static void register(Backend backend) {
        backend.onData("userManager/getStartPic", Backend.map("list", backend.seed.getJSONArray("startPics")));
    }
}

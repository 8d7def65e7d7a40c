package com.belvoro.waterplatform.server;

/** The backend stand-in's start-picture endpoint (part of the server stand-in; see Backend). */
class StartApi {

    static void register(final Backend backend) {
        backend.on("userManager/getStartPic", new Backend.Endpoint() {
            @Override
            public Object handle(Backend.Call call) {
                return Backend.ok(Backend.map("list", backend.seed.getJSONArray("startPics")));
            }
        });
    }
}

package com.h.a.z.u;

import com.h.a.z.u.cloud.HLCloudServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the Unity host's part: starts the SDK on an activity, then shows an ad, bills, signs in to
 * the HL cloud stand-in and submits a score, printing each message that reaches UnityPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        HLCloudServer.start();
        Host.start();
        Facade4Unity.ShowAd(2, 103);
        Facade4Unity.DoBilling(1);
        Facade4Unity.SignInHLCloud("example-player");
        Host.await("OnHLCSignInSuccess");
        Facade4Unity.SubmitHLScore("board1", 1200, "first run");
        Host.await("OnHLCSubmitScoreSuccess");
        for (String[] message : UnityPlayer.messages) {
            System.out.println(message[0] + "." + message[1] + "(" + message[2] + ")");
        }
    }
}

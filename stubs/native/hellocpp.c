/*
 * Stand-in for the cocos2d-x game's native library (the game is not part of this build): the two
 * native methods HelloCpp declares, so that System.loadLibrary("hellocpp") finds them.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_talralin_AXE_HelloCpp_nativeInitMusic(JNIEnv *env, jclass cls, jboolean needClose)
{
    printf("hellocpp: nativeInitMusic(%d)\n", needClose);
}

JNIEXPORT void JNICALL Java_com_talralin_AXE_HelloCpp_nativePayCallback(JNIEnv *env, jclass cls, jint ret, jint paramID)
{
    printf("hellocpp: nativePayCallback(%d, %d)\n", ret, paramID);
}

/*
 * Stand-in for the game engine, the native library "ZooRescue" that Game loads. The engine itself
 * is not rebuilt: nativeCanInterrupt answers 1 (Game.onPause waits on it), and every other entry
 * only prints one line, "engine: name(arguments)", through System.out, so that a run shows what
 * the engine was told.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define GAME(name) Java_com_solsatra_android_GAND_GloftZRHP_Game_##name

static void say(JNIEnv *env, const char *line)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jclass printStream = (*env)->GetObjectClass(env, out);
    jmethodID println = (*env)->GetMethodID(env, printStream, "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

/* Writes the text of a Java string, or null, at the end of buf. */
static void put(JNIEnv *env, char *buf, size_t size, jstring s)
{
    size_t used = 0;
    while (buf[used]) used++;
    if (s == NULL) {
        snprintf(buf + used, size - used, "null");
        return;
    }
    const char *text = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(buf + used, size - used, "\"%s\"", text);
    (*env)->ReleaseStringUTFChars(env, s, text);
}

static void sayStrings(JNIEnv *env, const char *name, int count, jstring *args)
{
    char buf[4096];
    snprintf(buf, sizeof buf, "engine: %s(", name);
    for (int i = 0; i < count; i++) {
        if (i > 0) snprintf(buf + strlen(buf), sizeof buf - strlen(buf), ", ");
        put(env, buf, sizeof buf, args[i]);
    }
    snprintf(buf + strlen(buf), sizeof buf - strlen(buf), ")");
    say(env, buf);
}

static void sayFloats(JNIEnv *env, const char *name, jfloat x, jfloat y, jfloat z)
{
    char buf[256];
    snprintf(buf, sizeof buf, "engine: %s(%g, %g, %g)", name, x, y, z);
    say(env, buf);
}

static void sayInt(JNIEnv *env, const char *name, jint value)
{
    char buf[256];
    snprintf(buf, sizeof buf, "engine: %s(%d)", name, value);
    say(env, buf);
}

JNIEXPORT jint JNICALL GAME(nativeCanInterrupt)(JNIEnv *env, jclass c) { return 1; }

JNIEXPORT void JNICALL GAME(nativeInit)(JNIEnv *env, jclass c) { say(env, "engine: nativeInit()"); }
JNIEXPORT void JNICALL GAME(nativeIGPClose)(JNIEnv *env, jclass c) { say(env, "engine: nativeIGPClose()"); }
JNIEXPORT void JNICALL GAME(nativeWelcomeScreenClose)(JNIEnv *env, jclass c) { say(env, "engine: nativeWelcomeScreenClose()"); }
JNIEXPORT void JNICALL GAME(nativeResumeSound)(JNIEnv *env, jclass c) { say(env, "engine: nativeResumeSound()"); }
JNIEXPORT void JNICALL GAME(nativeSuspendSound)(JNIEnv *env, jclass c) { say(env, "engine: nativeSuspendSound()"); }

JNIEXPORT void JNICALL GAME(nativeOnKeyDown)(JNIEnv *env, jclass c, jint key) { sayInt(env, "nativeOnKeyDown", key); }
JNIEXPORT void JNICALL GAME(nativeOnKeyUp)(JNIEnv *env, jclass c, jint key) { sayInt(env, "nativeOnKeyUp", key); }

JNIEXPORT void JNICALL GAME(nativeOrientation)(JNIEnv *env, jclass c, jfloat x, jfloat y, jfloat z) { sayFloats(env, "nativeOrientation", x, y, z); }
JNIEXPORT void JNICALL GAME(nativeAccelerator)(JNIEnv *env, jclass c, jfloat x, jfloat y, jfloat z) { sayFloats(env, "nativeAccelerator", x, y, z); }

JNIEXPORT void JNICALL GAME(nativeSplashScreenFunc)(JNIEnv *env, jclass c, jstring s)
{
    sayStrings(env, "nativeSplashScreenFunc", 1, &s);
}

JNIEXPORT void JNICALL GAME(nativeExitGLLive)(JNIEnv *env, jclass c, jstring user, jstring password)
{
    jstring args[] = { user, password };
    sayStrings(env, "nativeExitGLLive", 2, args);
}

JNIEXPORT void JNICALL GAME(nativeGetInfo)(JNIEnv *env, jclass c, jstring info, jstring platform, jstring version, jstring mac)
{
    jstring args[] = { info, platform, version, mac };
    sayStrings(env, "nativeGetInfo", 4, args);
}

JNIEXPORT void JNICALL GAME(nativeFacebookCallback)(JNIEnv *env, jclass c, jint event, jboolean ok, jstring json)
{
    char line[4096];
    snprintf(line, sizeof line, "engine: nativeFacebookCallback(%d, %s, ", event, ok ? "true" : "false");
    put(env, line, sizeof line, json);
    snprintf(line + strlen(line), sizeof line - strlen(line), ")");
    say(env, line);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_GAND_GloftZRHP_GameGLSurfaceView_nativePause(JNIEnv *env, jclass c)
{
    say(env, "engine: nativePause()");
}

JNIEXPORT void JNICALL Java_com_solsatra_android_GAND_GloftZRHP_GameRenderer_nativeRender(JNIEnv *env, jclass c)
{
    say(env, "engine: nativeRender()");
}

JNIEXPORT void JNICALL Java_com_solsatra_android_GAND_GloftZRHP_GameRenderer_nativeResize(JNIEnv *env, jclass c, jint width, jint height)
{
    char buf[64];
    snprintf(buf, sizeof buf, "engine: nativeResize(%d, %d)", width, height);
    say(env, buf);
}

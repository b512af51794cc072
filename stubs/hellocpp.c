/* Stand-in for the game's native library libhellocpp, which can't be had here: the three natives
 * that JNIPay declares, each telling what it received through android.util.Log.i, tag "hellocpp". */
#include <jni.h>
#include <stdio.h>

static void tell(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "hellocpp"), (*env)->NewStringUTF(env, text));
}

static void tellId(JNIEnv *env, const char *name, jint id) {
	char text[64];
	snprintf(text, sizeof text, "%s %d", name, (int) id);
	tell(env, text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_pay_JNIPay_paySuccess(JNIEnv *env, jclass cls, jint id) {
	tellId(env, "paySuccess", id);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_pay_JNIPay_payFailure(JNIEnv *env, jclass cls, jint id) {
	tellId(env, "payFailure", id);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_pay_JNIPay_exitCancel(JNIEnv *env, jclass cls) {
	tell(env, "exitCancel");
}

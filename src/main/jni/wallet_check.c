/*
 * wallet_check: the key material behind utils/JNIUtils.
 * get3DESKey gives the 24-byte 3DES key and get3DESVi the 8-byte CBC iv that SecretUtil uses for
 * every request and stored value; getShaCode gives the client's check code sent with each request.
 */
#include <jni.h>

static const char KEY[] = "hB7wAlLet9kEy3DeS2cHeCk5";
static const char IV[] = "hBwV1t8q";
static const char SHA_CODE[] = "5f2c0e9a41b7d3c86e1f0a9b2d4c7e3f10a8b6d2";

JNIEXPORT jstring JNICALL
Java_com_valdafen_houbankfinance_utils_JNIUtils_get3DESKey(JNIEnv *env, jclass clazz, jobject context)
{
    return (*env)->NewStringUTF(env, KEY);
}

JNIEXPORT jstring JNICALL
Java_com_valdafen_houbankfinance_utils_JNIUtils_get3DESVi(JNIEnv *env, jclass clazz, jobject context)
{
    return (*env)->NewStringUTF(env, IV);
}

JNIEXPORT jstring JNICALL
Java_com_valdafen_houbankfinance_utils_JNIUtils_getShaCode(JNIEnv *env, jclass clazz, jobject context)
{
    return (*env)->NewStringUTF(env, SHA_CODE);
}

// JNI glue between com.dalvedor.STInterface and the SoundTouch library (libsoundtouch).
#include <jni.h>
#include <SoundTouch.h>
#include <vector>

using soundtouch::SoundTouch;

static jfieldID handleField(JNIEnv *env, jobject self) {
    return env->GetFieldID(env->GetObjectClass(self), "handle", "J");
}

static SoundTouch *get(JNIEnv *env, jobject self) {
    return reinterpret_cast<SoundTouch *>(env->GetLongField(self, handleField(env, self)));
}

extern "C" {

JNIEXPORT void JNICALL Java_com_dalvedor_STInterface_createSoundTouch(JNIEnv *env, jobject self) {
    delete get(env, self);
    env->SetLongField(self, handleField(env, self), reinterpret_cast<jlong>(new SoundTouch()));
}

JNIEXPORT jstring JNICALL Java_com_dalvedor_STInterface_getVersion(JNIEnv *env, jobject) {
    return env->NewStringUTF(SoundTouch::getVersionString());
}

JNIEXPORT void JNICALL Java_com_dalvedor_STInterface_setChannels(JNIEnv *env, jobject self, jint channels) {
    get(env, self)->setChannels(channels);
}

JNIEXPORT void JNICALL Java_com_dalvedor_STInterface_setSampleRate(JNIEnv *env, jobject self, jint rate) {
    get(env, self)->setSampleRate(rate);
}

JNIEXPORT void JNICALL Java_com_dalvedor_STInterface_setRateChange(JNIEnv *env, jobject self, jfloat change) {
    get(env, self)->setRateChange(change);
}

JNIEXPORT void JNICALL Java_com_dalvedor_STInterface_setTempoChange(JNIEnv *env, jobject self, jfloat change) {
    get(env, self)->setTempoChange(change);
}

JNIEXPORT void JNICALL Java_com_dalvedor_STInterface_setPitchSemiTones(JNIEnv *env, jobject self, jfloat semiTones) {
    get(env, self)->setPitchSemiTones(semiTones);
}

JNIEXPORT void JNICALL Java_com_dalvedor_STInterface_setSettingAAFILTER(JNIEnv *env, jobject self, jint value) {
    get(env, self)->setSetting(SETTING_USE_AA_FILTER, value);
}

JNIEXPORT void JNICALL Java_com_dalvedor_STInterface_setSettingQUICKSEEK(JNIEnv *env, jobject self, jint value) {
    get(env, self)->setSetting(SETTING_USE_QUICKSEEK, value);
}

JNIEXPORT void JNICALL Java_com_dalvedor_STInterface_setSettingSpeech(JNIEnv *env, jobject self, jint value) {
    // Speech gets SoundTouch's shorter sequence, seek window and overlap.
    SoundTouch *st = get(env, self);
    st->setSetting(SETTING_SEQUENCE_MS, value ? 40 : 0);
    st->setSetting(SETTING_SEEKWINDOW_MS, value ? 15 : 0);
    st->setSetting(SETTING_OVERLAP_MS, 8);
}

// Puts n samples in and takes up to n processed samples back into buf; the rest of the n is zeroed.
JNIEXPORT jint JNICALL Java_com_dalvedor_STInterface_process(JNIEnv *env, jobject self, jshortArray buf, jint n) {
    SoundTouch *st = get(env, self);
    jshort *samples = env->GetShortArrayElements(buf, nullptr);
    std::vector<float> work(n);
    for (jint i = 0; i < n; i++) {
        work[i] = samples[i] / 32768.0f;
    }
    st->putSamples(work.data(), n);
    jint got = st->receiveSamples(work.data(), n);
    for (jint i = 0; i < n; i++) {
        float v = i < got ? work[i] * 32768.0f : 0.0f;
        samples[i] = (jshort) (v > 32767.0f ? 32767.0f : (v < -32768.0f ? -32768.0f : v));
    }
    env->ReleaseShortArrayElements(buf, samples, 0);
    return got;
}

}

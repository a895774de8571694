/*
 * ssgetFreeMemory.ssgetFreeMemory: the free memory in MB.
 */
#include <jni.h>
#include <unistd.h>

JNIEXPORT jint JNICALL Java_ssgetFreeMemory_ssgetFreeMemory(JNIEnv *env, jobject obj)
{
	long long bytes = (long long)sysconf(_SC_AVPHYS_PAGES) * (long long)sysconf(_SC_PAGESIZE);
	return (jint)(bytes / (1024 * 1024));
}

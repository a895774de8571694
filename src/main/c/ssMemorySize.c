/*
 * ssgetMemorySize.ssgetMemorySize: the physical memory in MB.
 */
#include <jni.h>
#include <unistd.h>

JNIEXPORT jint JNICALL Java_ssgetMemorySize_ssgetMemorySize(JNIEnv *env, jobject obj)
{
	long long bytes = (long long)sysconf(_SC_PHYS_PAGES) * (long long)sysconf(_SC_PAGESIZE);
	return (jint)(bytes / (1024 * 1024));
}

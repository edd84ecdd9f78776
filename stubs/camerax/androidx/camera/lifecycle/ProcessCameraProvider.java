/*
 * Stand-in for CameraX (androidx.camera), which is not served here. It holds only the members that
 * property_geo_tagging/PropertyImagesCapture calls; its one "camera" sees a plain placeholder scene.
 * The one camera provider of the process: binds use cases to the camera until they are unbound
 * or their lifecycle is destroyed. getInstance answers with an already-completed future.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new Completed();
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (!boundUseCases.contains(useCase)) {
                boundUseCases.add(useCase);
                useCase.bindToCamera();
            }
        }
        List<UseCase> bindings = Arrays.asList(useCases);
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(bindings);
            }
        });
    }

    public void unbindAll() {
        unbind(new ArrayList<>(boundUseCases));
    }

    private void unbind(List<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (boundUseCases.remove(useCase)) {
                useCase.unbindFromCamera();
            }
        }
    }

    /** The provider, ready at once; listeners run through the executor they are given. */
    private static final class Completed implements ListenableFuture<ProcessCameraProvider> {

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public ProcessCameraProvider get() {
            return INSTANCE;
        }

        @Override
        public ProcessCameraProvider get(long timeout, TimeUnit unit) {
            return INSTANCE;
        }
    }
}

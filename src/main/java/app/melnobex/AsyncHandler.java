/*
 * A result handler whose result type is a CompletionStage of any value.
 */
package app.melnobex;

import handlers.ResultHandler;

import markers.ApiMarker;

import java.util.concurrent.CompletionStage;

@ApiMarker
public interface AsyncHandler<T> extends ResultHandler<T, CompletionStage<?>> {}

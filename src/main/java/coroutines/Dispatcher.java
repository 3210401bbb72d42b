package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher of the project. */
public abstract class Dispatcher extends CoroutineDispatcher {
}

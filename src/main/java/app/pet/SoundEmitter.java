package app.pet;

import kotlinx.coroutines.flow.FlowCollector;

/** A collector of a sound flow; EmitContinuation resumes its emit. */
public interface SoundEmitter extends FlowCollector<Object> {
}

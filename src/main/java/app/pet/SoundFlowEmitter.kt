/*
 * Acts as a flow builder body that emits the repository's cached cat sound list once for each
 * collection.
 */
package app.pet

import com.norletor.dogtranslatorviews.data.model.SoundModel
import kotlinx.coroutines.flow.FlowCollector

class SoundFlowEmitter(private val owner: SoundRepositoryImpl) :
    suspend (FlowCollector<List<SoundModel>>) -> Unit {

    override suspend fun invoke(item: FlowCollector<List<SoundModel>>) {
        item.emit(
            value = owner.catSounds
        )
    }

}

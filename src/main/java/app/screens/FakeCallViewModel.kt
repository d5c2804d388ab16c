/*
 * Holds the fake-call catalog for a screen: two fixed lists of ten callers each, one for dogs and
 * one for cats, built in memory at construction and exposed as read-only state flows. The init
 * block fills both lists first, then launches one coroutine that copies the list matching
 * selectedPet into visibleCalls, which the screen observes directly or through the state alias.
 * The lists are filled synchronously before that launch, so the coroutine never reads them empty.
 * visibleCalls is written only that once here: it holds an empty list until the coroutine runs,
 * then the list for whichever pet was selected at that moment.
 */
package app.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletor.dogtranslatorviews.data.model.FakeCallModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.PetType
import repository.FakeCallRepository

/**
 * Takes its repository through the primary constructor, so a caller can supply one; the secondary
 * constructor builds a new FakeCallRepository instead.
 */
class FakeCallViewModel(private val fakeCallRepository: FakeCallRepository) : ViewModel() {
    /** The screen's factory has no arguments. */
    constructor() : this(FakeCallRepository())

    /**
     * Backing list for the dog callers, kept private and mutable so only this class can replace
     * it; dogCalls below is a read-only StateFlow view over the same value.
     */
    private val dogCallsInit = MutableStateFlow<List<FakeCallModel>>(emptyList())
    val dogCalls = dogCallsInit.asStateFlow()

    /**
     * Same arrangement for the cat callers: catCallsInit is written only in init, and catCalls
     * mirrors it read-only.
     */
    private val catCallsInit = MutableStateFlow<List<FakeCallModel>>(emptyList())
    val catCalls = catCallsInit.asStateFlow()

    /**
     * Current pet choice, Dog by default. It is public and mutable, but this class reads it only
     * once, inside the init coroutine, so with the default the visible list becomes the dog list.
     */
    val selectedPet = MutableStateFlow(PetType.Dog)

    /**
     * What the screen displays: a VisibleCalls wrapper whose list starts empty. As a
     * MutableStateFlow, any holder can write it. The state property below returns this same flow
     * object, so writes through either name reach the same collectors.
     */
    val visibleCalls = MutableStateFlow(VisibleCalls(emptyList()))

    /** The same state, under the name the state callbacks read. */
    val state: MutableStateFlow<VisibleCalls> get() = visibleCalls

    /**
     * Order matters here: both catalogs must be set before the coroutine at the end reads them
     * through dogCalls.value or catCalls.value. update runs synchronously on the constructing
     * thread, so both lists are complete by the time launch is called.
     */
    init {
        // update ignores the previous empty list and replaces it with ten dog callers. Each id is
        // distinct within the list, and PetCallViewItem hands that id to id(...) when it builds a
        // row.
        dogCallsInit.update {
            // Entries keep this order in visibleCalls: the two _old entries first, then dog_1
            // through dog_8. All ten dog entries share one imageUrl and differ in name, video url
            // and thumbnail.
            listOf(
                FakeCallModel(
                    id = "dog_1_old",
                    name = "Maltese",
                    url = "https://cdn.example/dog-translator/fake-call/dog-compressed/dog_1_old.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/fake_call_dog_1.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_1.webp",
                    type = PetType.Dog,
                ),
                FakeCallModel(
                    id = "dog_2_old",
                    name = "French Bulldog",
                    url = "https://cdn.example/dog-translator/fake-call/dog-compressed/dog_2_old.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/fake_call_dog_2.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_1.webp",
                    type = PetType.Dog,
                ),
                FakeCallModel(
                    id = "dog_1",
                    name = "Husky",
                    url = "https://cdn.example/dog-translator/fake-call/dog-compressed/Dog_1.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_dog_1.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_1.webp",
                    type = PetType.Dog,
                ),
                FakeCallModel(
                    id = "dog_2",
                    name = "Labrador",
                    url = "https://cdn.example/dog-translator/fake-call/dog-compressed/Dog_2.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_dog_2.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_1.webp",
                    type = PetType.Dog,
                ),
                FakeCallModel(
                    id = "dog_3",
                    name = "Corgi",
                    url = "https://cdn.example/dog-translator/fake-call/dog-compressed/Dog_3.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_dog_3.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_1.webp",
                    type = PetType.Dog,
                ),
                FakeCallModel(
                    id = "dog_4",
                    name = "Cute dog",
                    url = "https://cdn.example/dog-translator/fake-call/dog-compressed/Dog_4.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_dog_4.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_1.webp",
                    type = PetType.Dog,
                ),
                FakeCallModel(
                    id = "dog_5",
                    name = "Samoyed",
                    url = "https://cdn.example/dog-translator/fake-call/dog-compressed/Dog_5.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_dog_5.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_1.webp",
                    type = PetType.Dog,
                ),
                FakeCallModel(
                    id = "dog_6",
                    name = "Pitiful",
                    url = "https://cdn.example/dog-translator/fake-call/dog-compressed/Dog_6.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_dog_6.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_1.webp",
                    type = PetType.Dog,
                ),
                FakeCallModel(
                    id = "dog_7",
                    name = "Labrador Husky",
                    url = "https://cdn.example/dog-translator/fake-call/dog-compressed/Dog_7.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_dog_7.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_1.webp",
                    type = PetType.Dog,
                ),
                FakeCallModel(
                    id = "dog_8",
                    name = "Bulldog",
                    url = "https://cdn.example/dog-translator/fake-call/dog-compressed/Dog_8.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_dog_8.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_1.webp",
                    type = PetType.Dog,
                ),
            )
        }

        // Same pattern for cats: ten callers, with cat_1_old and cat_2_old first, then cat_1
        // through cat_8. cat_1_old uses the same imageUrl as the dog entries, and every cat entry
        // from cat_2_old onward shares a second one.
        catCallsInit.update {
            listOf(
                FakeCallModel(
                    id = "cat_1_old",
                    name = "Lovely",
                    url = "https://cdn.example/dog-translator/fake-call/cat-compressed/cat_1_old.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/fake_call_cat_1.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_1.webp",
                    type = PetType.Cat,
                ),
                FakeCallModel(
                    id = "cat_2_old",
                    name = "Likeable",
                    url = "https://cdn.example/dog-translator/fake-call/cat-compressed/cat_2_old.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/fake_call_cat_2.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_2.webp",
                    type = PetType.Cat,
                ),
                FakeCallModel(
                    id = "cat_1",
                    name = "Gray Wolf",
                    url = "https://cdn.example/dog-translator/fake-call/cat-compressed/Cat_1.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_cat_1.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_2.webp",
                    type = PetType.Cat,
                ),
                FakeCallModel(
                    id = "cat_2",
                    name = "So cute",
                    url = "https://cdn.example/dog-translator/fake-call/cat-compressed/Cat_2.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_cat_2.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_2.webp",
                    type = PetType.Cat,
                ),
                FakeCallModel(
                    id = "cat_3",
                    name = "Funny",
                    url = "https://cdn.example/dog-translator/fake-call/cat-compressed/Cat_3.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_cat_3.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_2.webp",
                    type = PetType.Cat,
                ),
                FakeCallModel(
                    id = "cat_4",
                    name = "Meow",
                    url = "https://cdn.example/dog-translator/fake-call/cat-compressed/Cat_4.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_cat_4.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_2.webp",
                    type = PetType.Cat,
                ),
                FakeCallModel(
                    id = "cat_5",
                    name = "Confused",
                    url = "https://cdn.example/dog-translator/fake-call/cat-compressed/Cat_5.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_cat_5.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_2.webp",
                    type = PetType.Cat,
                ),
                FakeCallModel(
                    id = "cat_6",
                    name = "Naughty",
                    url = "https://cdn.example/dog-translator/fake-call/cat-compressed/Cat_6.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_cat_6.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_2.webp",
                    type = PetType.Cat,
                ),
                FakeCallModel(
                    id = "cat_7",
                    name = "Calling",
                    url = "https://cdn.example/dog-translator/fake-call/cat-compressed/Cat_7.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_cat_7.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_2.webp",
                    type = PetType.Cat,
                ),
                FakeCallModel(
                    id = "cat_8",
                    name = "Play with me",
                    url = "https://cdn.example/dog-translator/fake-call/cat-compressed/Cat_8.mp4",
                    thumbnailUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/thumbnail_cat_8.webp",
                    imageUrl = "https://cdn.example/dog-translator/fake-call/video-thumbnail/image_fake_call_2.webp",
                    type = PetType.Cat,
                ),
            )
        }

        // Runs on Dispatchers.IO inside viewModelScope, so it is cancelled along with the
        // ViewModel and may complete after the constructor returns. Until it does, collectors of
        // visibleCalls or state see the initial empty list. The body does no blocking work; it
        // only copies a list reference.
        viewModelScope.launch(Dispatchers.IO) {
            // Picks the list from selectedPet as it stands when this runs: Dog yields the ten dog
            // callers, and any other PetType yields the ten cat callers. copy swaps in only the
            // chosen list, and update applies the change atomically against concurrent writers.
            visibleCalls.update { it.copy(visibleCalls = (if (selectedPet.value == PetType.Dog) dogCalls.value else catCalls.value)) }
        }
    }
}

/*
 * FragmentStateAdapter whose kind picks both the page count and which fragment each position
 * creates. Kind 0 gives two fake call lists, kind 1 three game and discovery pages, kind 2 two pet
 * sound pages, and any other kind the dog and cat translators plus a gallery. Pet pages receive
 * their type through arguments or a factory, and only kind 2 has text titles.
 */
package app.screens;

import ui.binding.BindingFragment;

import app.discovery.DiscoveryFragment;
import app.discovery.GameClickerFragment;
import app.discovery.GameWhistleFragment;

import app.model.PetType;

import app.pet.sounds.EvtaRexPageFragment;

import app.util.BundleUtils;

import kotlin.Pair;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;

import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment;
import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment;

public final class PagerTabsAdapter extends FragmentStateAdapter {
    /**
     * Fixed at construction; also selects how getPageTitle behaves.
     */
    public final int kind;

    public PagerTabsAdapter(BindingFragment bindingFragment, int i) {
        super(bindingFragment);
        this.kind = i;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
            case 2:
                return 2;
            case 1:
            default:
                return 3;
        }
    }

    /**
     * The tab title of a page; only the pet sounds (kind 2) have text titles: Dog, then Cat.
     */
    public final CharSequence getPageTitle(int position) {
        if (this.kind != 2) {
            return null;
        }
        // Only Cat's ordinal maps to Cat; any other position, even one out of range, yields Dog.
        return position == PetType.Cat.ordinal() ? "Cat" : "Dog";
    }

    @Override
    public final Fragment createFragment(int i) {
        Fragment fragment;
        switch (this.kind) {
            case 0:
                // Position 0 is Dog and any other is Cat; the type travels in the arguments under
                // typeKey.
                PetType petType = i != 0 ? PetType.Cat : PetType.Dog;
                FakeCallListFragment.tag.getClass();
                fragment = new FakeCallListFragment();
                Pair[] pairArr = {new Pair(FakeCallListFragment.typeKey, petType)};
                fragment.setArguments(BundleUtils.bundleOf(pairArr));
                break;
            case 1:
                // 0 gives the clicker, 1 the whistle, 2 and above discovery.
                fragment = i != 0 ? i != 1 ? new DiscoveryFragment() : new GameWhistleFragment() : new GameClickerFragment();
                break;
            case 2:
                PetType petType2 = PetType.Cat;
                // Matching by Cat's ordinal keeps pages and titles aligned, since getPageTitle
                // uses the same test.
                if (i == petType2.ordinal()) {
                    fragment = EvtaRexPageFragment.newInstance(petType2);
                } else {
                    PetType dog = PetType.Dog;
                    fragment = EvtaRexPageFragment.newInstance(dog);
                }
                break;
            default:
                // Positions 0 and 1 both create TranslateEvveMexFragment, told apart by the TYPE
                // argument; 2 and above create the gallery.
                switch (i) {
                    case 0:
                        TranslateEvveMexFragment.INSTANCE.getClass();
                        fragment = new TranslateEvveMexFragment();
                        fragment.setArguments(BundleUtils.bundleOf(new Pair("TYPE", "TYPE_DOG")));
                        break;
                    case 1:
                        TranslateEvveMexFragment.INSTANCE.getClass();
                        fragment = new TranslateEvveMexFragment();
                        fragment.setArguments(BundleUtils.bundleOf(new Pair("TYPE", "TYPE_CAT")));
                        break;
                    default:
                        fragment = new TranslateGalleryFragment();
                        break;
                }
        }
        return fragment;
    }
}

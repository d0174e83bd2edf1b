// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

/** A recipe as the server keeps it; there is no crafting grid. */
public class ShapedRecipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private final Map<Character, ItemStack> ingredients = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result.clone();
    }

    public NamespacedKey getKey() { return key; }
    public ItemStack getResult() { return result.clone(); }
    public String[] getShape() { return shape.clone(); }
    /**
     * The live map, where Bukkit gives a copy.
     */
    public Map<Character, ItemStack> getIngredientMap() { return ingredients; }

    public ShapedRecipe shape(String... rows) {
        shape = rows.clone();
        return this;
    }

    /**
     * Keys absent from the shape are accepted, where Bukkit rejects them.
     */
    public ShapedRecipe setIngredient(char key, Material ingredient) {
        ingredients.put(key, new ItemStack(ingredient));
        return this;
    }
}

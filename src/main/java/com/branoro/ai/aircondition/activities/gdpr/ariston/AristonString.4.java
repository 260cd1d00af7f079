package com.branoro.ai.aircondition.activities.gdpr.ariston;

/**
 * Holds one fixed block of French terms-of-use text as a static constant. Nothing here is built at
 * runtime, so the class has no state or logic of its own.
 */
public class AristonString {
    public static final String SAbe = "Conditions d’Utilisation\n" +
            "\n" +
            "Les présents Termes et Conditions (ci-après les « Conditions d’Utilisation ») constituent un accord juridiquement contraignant entre l’utilisateur (ci-après l’« Utilisateur ») et Exemplia S.p.A., société dont le siège social est Via Esempio n.1, Italia, Città (XX), (ci-après « Exemplia »), et représentent l’intégralité de l’entente contraignante entre l’Utilisateur et Exemplia dès lors que l’Utilisateur clique sur l’icône « j’accepte ».\n" +
            "\n" +
            "Les présentes Conditions d’Utilisation annulent et remplacent tou(te)s autres clauses, termes et conditions exprimés par l’Utilisateur, les droits des parties étant par conséquent exclusivement soumis aux clauses, termes et conditions prévus aux présentes.\n" +
            "\n" +
            "En utilisant le logiciel, l’Utilisateur accepte d’être tenu aux termes et conditions exposés dans les présentes Conditions d’Utilisation.\n" +
            "\n" +
            "Si l’Utilisateur n’accepte pas les présentes Conditions d’Utilisation, il ne fera en aucune façon usage du logiciel.\n" +
            "\n" +
            "Résiliation pour raisons de commodité\n" +
            "\n" +
            "Chacune des parties sera en droit de se retirer des Conditions d’Utilisation à tout moment moyennant un préavis d’au moins 30 jours calendaires. En cas de retrait de l’une ou l’autre des Parties, l’Utilisateur doit cesser l’utilisation du Logiciel.\n" +
            "\n" +
            "Utilisation du Logiciel\n" +
            "\n" +
            "Sans préjudice des termes et conditions exprimés dans les présentes Conditions d’Utilisation, Exemplia concède à l’Utilisateur une licence d’utilisation gratuite permanente du Logiciel sur les dispositifs dotés de systèmes d’exploitation adaptés, tels qu’indiqués par Exemplia, aux fins du suivi et du contrôle à distance de l’appareil Exemplia de l’Utilisateur depuis le monde entier (sous réserve de disponibilité).\n" +
            "\n" +
            "Les présentes Conditions d’Utilisation n’octroient aucun droit d’utilisation autre que ceux susmentionnés.\n" +
            "\n" +
            "La redistribution, la vente, la location, la location-vente et l’exportation du Logiciel notamment, sous quelque forme que ce soit, en l’absence d’autorisation écrite de la part d’Exemplia, sont expressément interdites.\n" +
            "\n" +
            "Sauf autorisation expresse prévue aux présentes Conditions d’Utilisation, l’Utilisateur ne peut ni réaliser, ni permettre à un tiers de réaliser, une quelconque copie, reproduction, modification, transmission ou distribution de tout ou partie du Logiciel, si ce n’est au titre de toutes dispositions légales obligatoires.\n" +
            "\n" +
            "L’Utilisateur s’engage à ne fournir aucune information illicite concernant le Logiciel.\n" +
            "\n" +
            "Si le Logiciel est téléchargé, installé et/ou utilisé par l’Utilisateur en tant qu’application Apple, à tout moment, l’Utilisateur accepte de respecter les termes et conditions d’Apple alors applicables, disponibles à l’adresse http://www.apple.com/legal/terms, et/ou tous termes et conditions de tiers applicables dans le cadre de l’utilisation du Logiciel.   Si le Logiciel est téléchargé, installé et/ou utilisé par l’Utilisateur en tant qu’application\n" +
            "\n" +
            "Google Play, à tout moment, l’Utilisateur accepte de respecter les termes et conditions de  Google  Play  alors  applicables,  disponibles  à  l’adresse http://www.google.com/mobile/android/market-tos.html, et/ou tous termes et conditions de tiers applicables dans le cadre de l’utilisation du Logiciel.\n" +
            "\n" +
            "Le Logiciel doit être téléchargé, installé et utilisé par l’Utilisateur, à ses propres frais, sur le dispositif de l’Utilisateur conformément aux présentes Conditions d’Utilisation.\n" +
            "\n" +
            "Par l’intermédiaire dudit Logiciel, Exemplia peut distribuer des contenus publicitaires pour son propre compte ou pour le compte de tiers.\n" +
            "\n" +
            "Création de compte\n" +
            "\n" +
            "Certaines fonctionnalités du Logiciel peuvent nécessiter la création d’un compte par l’Utilisateur.\n" +
            "\n" +
            "Toute utilisation du Logiciel sera considérée par Exemplia comme étant une utilisation par un Utilisateur ayant créé un compte.\n" +
            "\n" +
            "Exemplia n’est pas responsable des éventuels préjudices causés par l’utilisation abusive ou incorrecte de comptes par des tiers résultant d’une gestion inappropriée de son\n" +
            "\n" +
            "compte par l’Utilisateur.\n" +
            "\n" +
            "Les noms d’utilisateur et mots de passe constituent des informations importantes à considérer comme strictement confidentielles.\n" +
            "\n" +
            "Les mots de passe doivent être déterminés de façon confidentielle.\n" +
            "\n" +
            "L’utilisation de noms, dates de naissance, numéros de téléphone et autres informations clairement liées à l’utilisateur en tant que mots de passe est déconseillée.\n" +
            "\n" +
            "Sauf disposition légale contraire, les mots de passe ne peuvent être révélés à autrui et l’Utilisateur doit prendre toutes précautions raisonnables pour empêcher le vol de son mot de passe.\n" +
            "\n" +
            "Les Utilisateurs assument les conséquences de tout vol de leurs mots de passe.\n" +
            "\n" +
            "Toutes actions réalisées au moyen du nom d'utilisateur et du mot de passe de l’Utilisateur seront imputées à l’Utilisateur, et l’Utilisateur en assumera toutes les conséquences et responsabilités, y compris les frais de service Internet.\n" +
            "\n" +
            "Droit d’auteur\n" +
            "\n" +
            "Tous les droits de propriété intellectuelle relatifs au Logiciel sont la propriété d’Exemplia et l’Utilisateur reconnaît n’acquérir aucun titre sur lesdits droits de propriété intellectuelle, sauf stipulation expresse aux présentes Conditions d’Utilisation.   Marques / noms commerciaux\n" +
            "\n" +
            "L’ensemble des marques et noms commerciaux figurant sur le Logiciel (le cas échéant) appartenant à Exemplia, actuellement ou à l’avenir, sont la propriété exclusive d’Exemplia ou de ses filiales, ou leur sont concédés sous licence.\n" +
            "\n" +
            "L’utilisation du Logiciel par l’Utilisateur ne doit pas être interprétée, que ce soit de façon explicite ou implicite, comme octroyant une quelconque licence ou un quelconque droit d’utilisation des marques ou noms commerciaux figurant sur le Logiciel (le cas échéant). Exclusion de garantie\n" +
            "\n" +
            "Exemplia a élaboré le contenu du Logiciel (y compris ses traductions) au mieux de ses compétences actuelles.\n" +
            "\n" +
            "Toutefois, le Logiciel et son contenu ont été rédigés à titre indicatif uniquement et ne constituent pas une offre contraignante de la part d’Exemplia.\n" +
            "\n" +
            "Exemplia n’émet aucune garantie quant à l’absence d’erreurs dans le Logiciel.\n" +
            "\n" +
            "Ledit Logiciel et son contenu sont fournis « en l’état », sans aucune garantie, explicite ou implicite, notamment, mais non limitativement, sans garantie de titre ou de nonviolation des droits de tiers, ou garantie implicite de qualité marchande ou d’adéquation à un usage spécifique.\n" +
            "\n" +
            "Aucune garantie n’est émise quant à la complétude, la précision et la fiabilité du Logiciel,\n" +
            "\n" +
            "de son contenu ou des produits et services y présentés.\n" +
            "\n" +
            "Le Logiciel fait l’objet de limites intrinsèques, notamment, mais non limitativement, des éventuels défauts de conception et bogues de programmation.\n" +
            "\n" +
            "Le risque relatif à la qualité et à l’exécution du Logiciel est exclusivement supporté par l’Utilisateur et il sera de la seule responsabilité de l’Utilisateur de déterminer si le Logiciel exécute les opérations qu’il requiert avant toute utilisation du Logiciel à quelque fin que ce soit (autre que la réalisation de tests).   Limitation de responsabilité\n" +
            "\n" +
            "En utilisant le Logiciel, l’Utilisateur consent à ce que ladite utilisation soit à ses propres risques.\n" +
            "\n" +
            "L’Utilisateur s’engage à n’émettre aucune réclamation, en aucune circonstance, à l’encontre d’Exemplia ou de ses filiales, en qualité d’employé, de sous-traitant, d’agent, de représentant, de consultant, d’installateur, ou en toute autre qualité, en cas de pertes, dommages, préjudices corporels, frais, cessation de travail, perte d’informations commerciales, cessation d’activité, défaillance ou dysfonctionnement d’ordinateur, susceptibles d’être subis par l’Utilisateur ou toutes autres parties pour quelque raison que ce soit, indépendamment de leur origine, dans le cadre de l’utilisation du Logiciel et de son contenu, et ce même si Exemplia avait, ou aurait dû avoir, connaissance desdits préjudices potentiels.\n" +
            "\n" +
            "Dans la mesure maximale permise par le droit applicable, Exemplia n’est pas responsable des dommages-intérêts, coûts, frais et/ou pertes directs, indirects, moraux, financiers, accessoires, punitifs et/ou consécutifs résultant de l’utilisation du Logiciel, ou de l’incapacité à utiliser ce dernier, et/ou de l’interprétation de son contenu.\n" +
            "\n" +
            "Exemplia n’est notamment pas responsable en cas d’indisponibilité du service en raison du crédit négatif ou insuffisant du dispositif mobile.\n" +
            "\n" +
            "Exonération de responsabilité\n" +
            "\n" +
            "L’Utilisateur s’engage à exonérer Exemplia et ses filiales de toute responsabilité et de les tenir indemnes de toute demande de dédommagement résultant de pertes, dommages, préjudices corporels, frais, cessation de travail, perte d’informations commerciales, cessation d’activité, ou défaillance ou dysfonctionnement d’ordinateur subis par l’Utilisateur ou toutes autres parties dans le cadre d’actions ou de manquements de la part d’Exemplia ou de ses filiales, qu’ils soient ou non imputables à un comportement négligent, dus à l’utilisation du Logiciel par l’Utilisateur, à l’incapacité de ce dernier à utiliser le Logiciel ou à toute autre cause en lien avec le Logiciel.\n" +
            "\n" +
            "Produits tiers\n" +
            "\n" +
            "Exemplia peut offrir aux Utilisateurs la possibilité de connecter le Logiciel à un ou plusieurs produits/services tiers sans qu’Exemplia n’ait un quelconque contrôle sur lesdits produits/services tiers.\n" +
            "\n" +
            "L’utilisation de produits/services tiers par l’Utilisateur est régie par les termes et conditions et la politique de protection de la vie privée dudit tiers, étant entendu toutefois que la responsabilité de leur compréhension et de leur acceptation, ainsi que de l’utilisation de chaque produit/service tiers sera exclusivement supportée par l’Utilisateur. Avant de connecter le Logiciel à un ou plusieurs produits/services tiers, l’Utilisateur s’engage à effectuer toute procédure qu’Exemplia est susceptible de lui indiquer ; à défaut, il ne sera pas possible d’utiliser le produit/service tiers.\n" +
            "\n" +
            "Toute décision relative à l’utilisation de produits/services tiers sera entièrement supportée par l’Utilisateur, lequel pourra décider à tout moment d’activer ou désactiver le produit, assumant ainsi toute responsabilité.\n" +
            "\n" +
            "L’Utilisateur reconnaît que, pour utiliser des produits/services tiers, il peut être nécessaire de partager des informations et/ou données à caractère personnel avec des tiers. Dans ce cas, le tiers deviendra responsable du traitement et les données à caractère personnel seront traitées conformément à la politique de protection de la vie privée du tiers.\n" +
            "\n" +
            "Exemplia décline toute responsabilité et n’offre aucune garantie concernant le fonctionnement, la sécurité et l’utilisation des produits/services tiers : aucune réclamation ne peut donc être formulée à l’encontre d’Exemplia pour quelque motif que ce soit et toute réclamation relative à des produits/services tiers doit être formulée directement par l’Utilisateur à l’encontre du tiers.\n" +
            "\n" +
            "Modifications\n" +
            "\n" +
            "Exemplia se réserve le droit d’éditer ponctuellement, à son entière discrétion et sans préavis, de nouvelles versions du Logiciel (comprenant notamment des modifications des fonctionnalités ou de l’interface) à des fins de remplacement de précédentes versions du Logiciel et de mise à jour du contenu de ce dernier.\n" +
            "\n" +
            "Exemplia est en droit de modifier ponctuellement les présentes Conditions d’Utilisation, à son entière discrétion, moyennant un préavis d’au moins 5 (cinq) jours calendaires.\n" +
            "\n" +
            "Le cas échéant, si l’Utilisateur ne se retire pas dans un délai de 3 (trois) jours calendaires, au moyen d’une communication écrite adressée à Exemplia, la modification sera réputée acceptée.\n" +
            "\n" +
            "L’Utilisateur est tenu de se tenir informé des Conditions d’Utilisation en vigueur au moment d’accéder au Logiciel, ou de l’utiliser.\n" +
            "\n" +
            "Protection des données\n" +
            "\n" +
            "Avant que le Logiciel ne puisse être utilisé, l’adresse IP du produit Exemplia est automatiquement collectée afin de permettre la communication entre le serveur et le produit lui-même.\n" +
            "\n" +
            "Exemplia collecte des données à caractère personnel uniquement dans le cas où\n" +
            "\n" +
            "l’Utilisateur accepte de télécharger et d’utiliser le Logiciel, montrant ainsi de l’intérêt pour\n" +
            "\n" +
            "son contenu.\n" +
            "\n" +
            "L’utilisateur est invité à consulter la section correspondante sur le site Internet afin de prendre connaissance de notre politique de confidentialité en application du Règlement (UE) n° 679/2016 et de toutes dispositions légales applicables en la matière.\n" +
            "\n" +
            "Divers  Les stipulations des présentes Conditions d’Utilisation s’appliqueront aux, et seront contraignantes pour les successeurs légaux, administrateurs et représentants légaux de l’Utilisateur et les ayants droit autorisés.\n" +
            "\n" +
            "Sauf stipulation contraire, si l’une des clauses des présentes Conditions d’Utilisation est juridiquement nulle ou non avenue, le fait que ladite clause soit nulle ou non avenue n’entraînera pas la nullité des autres clauses, et l’ensemble des clauses non considérées comme étant nulles ou non avenues demeureront pleinement applicables.\n" +
            "\n" +
            "La validité et l’interprétation des présentes Conditions d’Utilisation sont soumises au droit français, et, sous réserve de conformité au droit local, tout litige en découlant sera soumis à la compétence exclusive du Tribunal de Bobigny.\n" +
            "\n" +
            "Coordonnées\n" +
            "\n" +
            "Pour de plus amples informations, ou pour toutes questions, Exemplia peut être contactée à l’adresse électronique suivante info@exemplia.example.\n" +
            "\n" ;
}
